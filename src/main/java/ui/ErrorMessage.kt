package ui

/**
 * A message shown under a text field.
 */
data class ErrorMessage(val message: String)
