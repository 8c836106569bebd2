/*
 * Request body that serializes to the keys country_code, phone and source, and all three are
 * required when it is decoded.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpRequestBody(
    @SerialName("country_code")
    val countryCode: Int,
    @SerialName("phone")
    val phone: String,
    @SerialName("source")
    val source: String
) {
    /**
     * The two-argument form sets source to the fixed value gstin_verification.
     */
    constructor(countryCode: Int, phone: String) : this(countryCode, phone, "gstin_verification")
}
