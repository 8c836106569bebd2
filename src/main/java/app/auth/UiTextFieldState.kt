/*
 * Pairs a text field's contents, empty by default, with an optional ErrorMessage.
 */
package app.auth

import ui.ErrorMessage

data class UiTextFieldState(
    val text: String = "",
    val errorMsg: ErrorMessage? = null,
)
