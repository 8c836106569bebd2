/*
 * Draws the menu's top bar with a fixed title and light colours. Tapping the back arrow only calls
 * onBack, so closing the screen is up to the caller; the menu test expects the activity to be
 * finishing after "Back" is tapped.
 */
package menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The menu screen: a top app bar with its title and a back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuScreen(onBack: () -> Unit, modifier: Modifier? = null) {
    TopAppBar(
        title = { Text("Menu") },
        modifier = modifier ?: Modifier,
        navigationIcon = {
            IconButton(onClick = onBack) {
                // Tests find and tap this icon by its "Back" description, since the icon shows no
                // text.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color(0xFFF9F9FC),
            titleContentColor = Color(0xFF3F4155),
        ),
    )
}
