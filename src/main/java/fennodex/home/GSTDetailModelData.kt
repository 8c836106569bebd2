/*
 * Holds a business's GST details: names, PAN, GSTIN type and validity, categories, status,
 * registration date, entity type, a list of AddressWrapper entries and one primary address. The
 * primary address decodes through GSTDetailPrimaryAddress and then GSTDetailAddr.
 */
package fennodex.home

/**
 * isValidGstIn is the only field whose default is false rather than null, so a missing
 * is_valid_gstin key gives false while an explicit null gives null. Both lists may be null
 * themselves and may also hold null entries.
 */
@kotlinx.serialization.Serializable
data class GSTDetailModelData(
    @kotlinx.serialization.SerialName("addresses")
    val addresses: List<AddressWrapper?>? = null, // Addresses
    @kotlinx.serialization.SerialName("businessCategory")
    val businessCategory: List<String?>? = null, // BusinessCategory
    @kotlinx.serialization.SerialName("gstInType")
    val gstInType: String? = null,

    @kotlinx.serialization.SerialName("is_valid_gstin")
    val isValidGstIn: Boolean? = false, // IsValidGstIn

    @kotlinx.serialization.SerialName("legalName")
    val legalName: String? = null, // LegalName

    @kotlinx.serialization.SerialName("panNumber")
    val panNumber: String? = null, // PanNumber

    @kotlinx.serialization.SerialName("primaryAddress")
    val primaryAddress: GSTDetailPrimaryAddress? = null, // PrimaryAddress

    @kotlinx.serialization.SerialName("tradeName")
    val tradeName: String? = null, // TradeName

    @kotlinx.serialization.SerialName("registrationDate")
    val registrationDate: String? = null,

    @kotlinx.serialization.SerialName("status")
    val status: String? = null,

    @kotlinx.serialization.SerialName("entityType")
    val entityType: String? = null,
) {
    /**
     * Prints property names rather than serial keys, so it shows isValidGstIn instead of
     * is_valid_gstin, and it starts with "Data(".
     */
    override fun toString(): String =
        "Data(addresses=$addresses, businessCategory=$businessCategory, gstInType=$gstInType, " +
            "isValidGstIn=$isValidGstIn, legalName=$legalName, panNumber=$panNumber, " +
            "primaryAddress=$primaryAddress, tradeName=$tradeName, registrationDate=$registrationDate, " +
            "status=$status, entityType=$entityType)"
}
