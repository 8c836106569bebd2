/*
 * Holds one address as fourteen optional strings, each tied to a short serial key through
 * @SerialName. Reading and writing go through GSTDetailAddrSerializer, named in the annotation
 * below, rather than a plugin-made serializer, so that object's key list must stay in step with
 * these properties.
 */
package fennodex.home

/**
 * Every field defaults to null, so an empty object decodes to an instance with all fields null.
 * Latitude and longitude stay strings, not numbers, so any numeric use needs a parse by the
 * caller.
 */
@kotlinx.serialization.Serializable(with = GSTDetailAddrSerializer::class)
data class GSTDetailAddr(
    @kotlinx.serialization.SerialName("bnm")
    val buildingName: String? = null, // Bnm

    @kotlinx.serialization.SerialName("bno")
    val buildingNumber: String? = null, // Bno

    @kotlinx.serialization.SerialName("dst")
    val district: String? = null, // Dst

    @kotlinx.serialization.SerialName("flno")
    val floorNumber: String? = null, // Flno

    @kotlinx.serialization.SerialName("geocodelvl")
    val geocodeLevel: String? = null, // Geocodelvl

    @kotlinx.serialization.SerialName("landMark")
    val landmark: String? = null, // LandMark

    @kotlinx.serialization.SerialName("lg")
    val longitude: String? = null, // Lg

    @kotlinx.serialization.SerialName("loc")
    val location: String? = null, // Loc

    @kotlinx.serialization.SerialName("city")
    val city: String? = null, // City

    @kotlinx.serialization.SerialName("locality")
    val locality: String? = null, // Locality

    @kotlinx.serialization.SerialName("lt")
    val latitude: String? = null, // Lt

    @kotlinx.serialization.SerialName("pncd")
    val postalCode: String? = null, // Pncd

    @kotlinx.serialization.SerialName("st")
    val state: String? = null, // St

    @kotlinx.serialization.SerialName("stcd")
    val stateCode: String? = null // Stcd
) {
    /**
     * Labels each value with its serial key rather than the property name and starts with "Addr(",
     * so buildingName = "A" prints as bnm=A.
     */
    override fun toString(): String =
        "Addr(bnm=$buildingName, bno=$buildingNumber, dst=$district, flno=$floorNumber, " +
            "geocodelvl=$geocodeLevel, landMark=$landmark, lg=$longitude, loc=$location, city=$city, " +
            "locality=$locality, lt=$latitude, pncd=$postalCode, st=$state, stcd=$stateCode)"
}
