package app.auth

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Invokes the optional onAction for either kind; a null action makes the keyboard action a no-op.
 */
class KeyboardActionHandler(val onAction: SoftwareKeyboardController?, val kind: Int) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        when (this.kind) {
            0 -> {
                val onAction = this.onAction
                if (onAction != null) {
                    onAction.hide()
                }
            }

            else -> {
                val onAction = this.onAction
                if (onAction != null) {
                    onAction.hide()
                }
            }
        }
    }
}
