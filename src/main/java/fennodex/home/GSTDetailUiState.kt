/*
 * Six non-null display strings for a business's GST details, with no serialization annotations.
 */
package fennodex.home

data class GSTDetailUiState(
    val businessName: String,
    val entityType: String,
    val gstinStatus: String,
    val registrationType: String,
    val registrationDate: String,
    val address: String
)
