/*
 * Holds a mutable token string that is null until it is set.
 */
package auth.model

data class OtpModel(
    var token: String? = null
)
