package fennodex.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a GSTIN address.
 * @param buildingName Building name of the address.
 * @param buildingNumber Building number of the address.
 * @param district District of the address.
 * @param floorNumber Floor number of the address.
 * @param geocodeLevel Geocode level of the address.
 * @param landmark Landmark of the address.
 * @param longitude Longitude of the address.
 * @param location Location of the address.
 * @param locality Locality of the address.
 * @param latitude Latitude of the address.
 * @param pincode Postal code of the address.
 * @param street Street of the address.
 * @param stateCode State code of the address.
 */
@Serializable
data class Address(
    @SerialName("bnm") val buildingName: String? = null,
    @SerialName("bno") val buildingNumber: String? = null,
    @SerialName("dst") val district: String? = null,
    @SerialName("flno") val floorNumber: String? = null,
    @SerialName("geocodelvl") val geocodeLevel: String? = null,
    @SerialName("landMark") val landmark: String? = null,
    @SerialName("lg") val longitude: String? = null,
    @SerialName("loc") val location: String? = null,
    @SerialName("locality") val locality: String? = null,
    @SerialName("lt") val latitude: String? = null,
    @SerialName("pncd") val pincode: String? = null,
    @SerialName("st") val street: String? = null,
    @SerialName("stcd") val stateCode: String? = null,
) {
    /**
     * Uses the short serial names rather than the property names, so logged output matches the
     * JSON keys. For example, pincode appears as "pncd=...".
     */
    override fun toString(): String {
        return "Addr(bnm=$buildingName, bno=$buildingNumber, dst=$district, flno=$floorNumber, geocodelvl=$geocodeLevel, landMark=$landmark, lg=$longitude, loc=$location, locality=$locality, lt=$latitude, " +
                "pncd=$pincode, st=$street, stcd=$stateCode)"
    }
}
