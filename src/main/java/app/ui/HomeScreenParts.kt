/*
 * Small pieces the home screen and the sign-in sheets reuse: a not-found message with retry, a
 * blocking loading overlay, two alert dialogs and an icon wrapper. Each dialog draws only while
 * the State it is given holds true. Dismiss and confirm go to the caller, so a dialog closes only
 * when that state is set to false from outside. The overlay is the one AuthSheet draws over the
 * sign-in card while loading.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fennodex.generated.resources.Res
import fennodex.generated.resources.ic_empty_search
import fennodex.home.ButtonContent
import fennodex.home.HomeScreenState
import org.jetbrains.compose.resources.painterResource

// Source form of the home screen's composables whose Compose-compiler output stays unbuilt
// (StringResolver.kt, StringResolverKt.Composables.kt, fennodex/home/SearchScreenContent.java).

/** The companion-app promo dialog is shown while this flag is set. */
fun HomeScreenState.shouldShowGetVyapar(): Boolean = showOnBoardVyaparDialog

// Shown in place of the business details when the GSTIN is not found.
@Composable
fun GstinInvalidMessage(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    // The message is centered in a full-width column. onRetry is the only action it offers.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(32.dp))
        Image(painterResource(Res.drawable.ic_empty_search), "")
        Spacer(Modifier.height(20.dp))
        Text(
            "The GSTIN entered above in invalid. ",
            color = Color(0xFF3F4155),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(Modifier.height(12.dp))
        // enabled is fixed at true, so retry can always be tapped. The label comes from
        // ButtonContent.
        Button(onClick = onRetry, modifier = Modifier.padding(PaddingValues(12.dp)), enabled = true) {
            ButtonContent.searchNewGstin(this)
        }
        Spacer(Modifier.height(54.dp))
    }
}

// Dims the screen, swallows its clicks and shows a spinner in the middle.
@Composable
fun CustomProgressBar(modifier: Modifier = Modifier) {
    // The overlay fills whatever box it is placed in. The empty click handler makes that box take
    // every tap, so nothing under the overlay responds.
    Box(Modifier.fillMaxSize().clickable {}) {
        Spacer(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f), RectangleShape))
        CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color(0xFFED1A3B))
    }
}

/**
 * Tapping outside goes to onDismissRequest and OK goes to onConfirm. Neither hides the dialog by
 * itself: the caller must set shouldShowDialog to false.
 */
@Composable
fun NoInternetDialog(shouldShowDialog: State<Boolean>, onDismissRequest: () -> Unit, onConfirm: () -> Unit) {
    if (shouldShowDialog.value) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { Button(onClick = onConfirm) { ButtonContent.okay(this) } },
            title = { Text("No Internet") },
            text = { Text("Unable to connect to server. Please check internet connectivity ") }
        )
    }
}

/**
 * Follows the same pattern as NoInternetDialog, for failures other than lost connectivity.
 */
@Composable
fun UnknownErrorDialog(shouldShowDialog: State<Boolean>, onDismissRequest: () -> Unit, onConfirm: () -> Unit) {
    if (shouldShowDialog.value) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { Button(onClick = onConfirm) { ButtonContent.okayDefault(this) } },
            title = { Text("Something went wrong!") },
            text = { Text("Please try again after some time") }
        )
    }
}

/**
 * A thin wrapper over the Material Icon. The default tint is the current content color at the
 * current content alpha. AppTheme sets that alpha to 1, so inside the theme icons draw at full
 * strength.
 */
@Composable
fun paintIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    contentDescription: String? = null,
) {
    Icon(painter, contentDescription, modifier, tint)
}
