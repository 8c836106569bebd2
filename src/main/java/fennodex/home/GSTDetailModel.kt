/*
 * Top-level response: an optional data payload, a message and a numeric status code, each nullable
 * and defaulting to null.
 */
package fennodex.home

@kotlinx.serialization.Serializable
data class GSTDetailModel(
    @kotlinx.serialization.SerialName("data")
    val data: GSTDetailModelData? = null, // Data

    @kotlinx.serialization.SerialName("message")
    val message: String? = null, // Message

    @kotlinx.serialization.SerialName("statusCode")
    val statusCode: Int? = null // StatusCode
)
