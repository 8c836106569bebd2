/*
 * Wraps the OTP response payload under a data key, which must be present.
 */
package auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OtpResponseModel(
    @SerialName("data")
    val data: OtpResponseData
)
