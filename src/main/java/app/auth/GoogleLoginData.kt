/*
 * Bundles an email, an optional display name and an ID token as one value.
 */
package app.auth

data class GoogleLoginData(
    val email: String,
    val displayName: String?,
    val idToken: String,
)
