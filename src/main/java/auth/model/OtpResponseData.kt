/*
 * Inner payload of an OTP response, with a required auth_token and a phone that may be null.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpResponseData(
    @SerialName("auth_token")
    val authToken: String,
    @SerialName("phone")
    val phone: String?,
) {
    override fun toString(): String = "Data(authToken=$authToken, phone=$phone)"
}
