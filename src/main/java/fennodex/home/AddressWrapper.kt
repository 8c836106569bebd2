package fennodex.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a wrapper for the GSTIN address and nature of business
 * @param address GSTIN address.
 * @param natureOfBusiness Nature of business.
 */
@Serializable
data class AddressWrapper(
    @SerialName("addr") val address: Address? = null,
    @SerialName("ntr") val natureOfBusiness: String? = null,
) {
    /**
     * Prints the serial keys addr and ntr in place of the property names.
     */
    override fun toString(): String {
        return "Addresse(addr=$address, ntr=$natureOfBusiness)"
    }
}
