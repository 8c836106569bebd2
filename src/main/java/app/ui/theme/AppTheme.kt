package app.ui.theme

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

// Source form of the theme lambda (kind 2 of app/speech/ScreenContent.java): full content alpha and
// text selection in the app's blue.
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // The handles use the blue at full opacity; the highlight behind selected text uses it at 40%
    // alpha.
    CompositionLocalProvider(
        LocalContentAlpha provides 1.0f,
        LocalTextSelectionColors provides TextSelectionColors(Color(0xFF0075E8), Color(0xFF0075E8).copy(alpha = 0.4f)),
        content = content
    )
}

// The two text styles the home screen's parts name.
object AppTextStyles {
    /**
     * Only the font size is set; colour and weight come from each Text call.
     */
    val caption = TextStyle(fontSize = 12.sp)
    val body = TextStyle(fontSize = 14.sp)
}
