package app.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the soft keyboard for either kind; a null controller makes the keyboard action a no-op.
 */
class KeyboardActionHandler(val keyboardController: SoftwareKeyboardController?, val kind: Int) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        when (this.kind) {
            0 -> {
                keyboardController?.hide()
            }

            else -> {
                keyboardController?.hide()
            }
        }
    }
}
