/*
 * Verify request body whose mobile property maps to the phone key; country_code and source have no
 * default, and every other field defaults to null.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyRequestDto(
    @SerialName("email")
    var email: String? = null,
    @SerialName("phone")
    var mobile: String? = null,
    @SerialName("country_code")
    var countryCode: Int,
    @SerialName("otp")
    var otp: String? = null,
    @SerialName("referrer_code")
    var referrerCode: String? = null,
    @SerialName("source")
    var source: String
)
