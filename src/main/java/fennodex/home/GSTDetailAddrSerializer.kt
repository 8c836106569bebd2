/*
 * Decodes and encodes GSTDetailAddr by hand as a structure of fourteen nullable string elements.
 * The descriptor fixes each element's name and index, from 0 for bnm/buildingName through 13 for
 * stcd/stateCode. deserialize, serialize and childSerializers all rely on those same indices.
 * deserialize gathers values into locals in whatever order the decoder reports them and builds the
 * object once the structure ends, while serialize writes the elements in index order. Adding or
 * moving a field means changing the data class, the descriptor, both index chains and the
 * childSerializers array together.
 */
package fennodex.home

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/**
 * Implementing GeneratedSerializer, an internal library interface, needs this opt-in; that
 * interface is what declares childSerializers.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object GSTDetailAddrSerializer : kotlinx.serialization.internal.GeneratedSerializer<GSTDetailAddr> {
    /**
     * The serial name is the string given here, not GSTDetailAddr's own class name, so any format
     * that records or matches type names sees this string.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor(
            "com.vyapar.fennodex.home.GSTDetailModel.Data.PrimaryAddress.Addr"
        ) {
            // Declaration order sets each element's index: bnm is 0 and each later line adds one,
            // so stcd ends at 13, and these numbers must match the when branches and encode calls
            // below. isOptional = true marks every key as one the input may leave out.
            element<String?>("bnm", isOptional = true)
            element<String?>("bno", isOptional = true)
            element<String?>("dst", isOptional = true)
            element<String?>("flno", isOptional = true)
            element<String?>("geocodelvl", isOptional = true)
            // The key keeps its capital M, landMark, matching the @SerialName on the data class,
            // while the other keys are lowercase.
            element<String?>("landMark", isOptional = true)
            // Index 6 is lg (longitude) and index 10 is lt (latitude), so the two coordinates are
            // not adjacent.
            element<String?>("lg", isOptional = true)
            element<String?>("loc", isOptional = true)
            // city at index 8 sits between loc and locality, following the property order of
            // GSTDetailAddr.
            element<String?>("city", isOptional = true)
            element<String?>("locality", isOptional = true)
            element<String?>("lt", isOptional = true)
            element<String?>("pncd", isOptional = true)
            element<String?>("st", isOptional = true)
            // Last element at index 13, so the descriptor reports 14 elements.
            element<String?>("stcd", isOptional = true)
        }

    /**
     * Reads one structure and returns a GSTDetailAddr. A key absent from the input leaves its
     * field null, and a key that appears twice is decoded twice, so the later value wins.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): GSTDetailAddr {
        // Cached so that the same descriptor object is passed to beginStructure, to every decode
        // call and to endStructure.
        val localDescriptor = descriptor
        // beginStructure must come first, and every element read goes through localComposite, not
        // decoder.
        val localComposite = decoder.beginStructure(localDescriptor)
        // One local per element, each starting at null, so an absent key gives the same null as
        // the data class default.
        var localBnm: String? = null
        var localBno: String? = null
        var localDst: String? = null
        var localFlno: String? = null
        var localGeocodelvl: String? = null
        var localLandMark: String? = null
        var localLg: String? = null
        var localLoc: String? = null
        var localCity: String? = null
        var localLocality: String? = null
        var localLt: String? = null
        var localPncd: String? = null
        var localSt: String? = null
        var localStcd: String? = null
        // Set only when the decoder reports -1, the end-of-structure marker
        // (CompositeDecoder.DECODE_DONE).
        var localFinished = false
        // Loops because the decoder returns indices in input order, not descriptor order. For
        // example, {"city":"X","bnm":"Y"} yields 8, then 0, then -1.
        while (!localFinished) {
            // Any index other than -1 or 0 to 13 reaches the else branch and throws
            // SerializationException.
            when (val localElementIndex = localComposite.decodeElementIndex(localDescriptor)) {
                -1 -> localFinished = true
                // Index 0, bnm: the current local is passed as the previous value, and the decoded
                // string, or null for an explicit null, replaces it.
                0 -> {
                    localBnm = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        0,
                        String.serializer(),
                        localBnm
                    )
                }
                // Index 1, bno, fills buildingNumber.
                1 -> {
                    localBno = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        1,
                        String.serializer(),
                        localBno
                    )
                }
                // Index 2, dst, fills district.
                2 -> {
                    localDst = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        2,
                        String.serializer(),
                        localDst
                    )
                }
                3 -> {
                    localFlno = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        3,
                        String.serializer(),
                        localFlno
                    )
                }
                // Index 4, geocodelvl, fills geocodeLevel.
                4 -> {
                    localGeocodelvl = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        4,
                        String.serializer(),
                        localGeocodelvl
                    )
                }
                5 -> {
                    localLandMark = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        5,
                        String.serializer(),
                        localLandMark
                    )
                }
                // Index 6 is lg, the longitude value, not lt.
                6 -> {
                    localLg = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        6,
                        String.serializer(),
                        localLg
                    )
                }
                7 -> {
                    localLoc = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        7,
                        String.serializer(),
                        localLoc
                    )
                }
                // Index 8, city, keeps the same name on both sides.
                8 -> {
                    localCity = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        8,
                        String.serializer(),
                        localCity
                    )
                }
                9 -> {
                    localLocality = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        9,
                        String.serializer(),
                        localLocality
                    )
                }
                // Index 10 is lt, the latitude value.
                10 -> {
                    localLt = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        10,
                        String.serializer(),
                        localLt
                    )
                }
                // Index 11, pncd, fills postalCode.
                11 -> {
                    localPncd = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        11,
                        String.serializer(),
                        localPncd
                    )
                }
                12 -> {
                    localSt = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        12,
                        String.serializer(),
                        localSt
                    )
                }
                // Index 13, stcd, is the highest valid index; anything above it reaches else.
                13 -> {
                    localStcd = localComposite.decodeNullableSerializableElement(
                        localDescriptor,
                        13,
                        String.serializer(),
                        localStcd
                    )
                }
                else -> throw kotlinx.serialization.SerializationException("An unknown field for index $localElementIndex")
            }
        }
        // Reached only after -1, so the decoder has consumed the whole object before the structure
        // is closed.
        localComposite.endStructure(localDescriptor)
        // Named arguments tie each local to its property, and a null local gives the same value as
        // the constructor default.
        return GSTDetailAddr(
            buildingName = localBnm,
            buildingNumber = localBno,
            district = localDst,
            floorNumber = localFlno,
            geocodeLevel = localGeocodelvl,
            landmark = localLandMark,
            longitude = localLg,
            location = localLoc,
            city = localCity,
            locality = localLocality,
            latitude = localLt,
            postalCode = localPncd,
            state = localSt,
            stateCode = localStcd
        )
    }

    // Null elements are skipped unless the format asks for defaults to be encoded.
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: GSTDetailAddr
    ) {
        // The same descriptor object is used for beginStructure, each encode call and
        // endStructure.
        val localDescriptor = descriptor
        // Elements are written in index order 0 to 13, whatever order the input had when it was
        // decoded.
        val localComposite = encoder.beginStructure(localDescriptor)
        // Writes bnm when the value is non-null, or when the format wants default values. For
        // example, buildingName = null under a format that skips defaults leaves bnm out entirely,
        // while "A" writes bnm either way.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 0) || value.buildingName != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                0,
                String.serializer(),
                value.buildingName
            )
        }
        // Same test for index 1, buildingNumber under bno.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 1) || value.buildingNumber != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                1,
                String.serializer(),
                value.buildingNumber
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 2) || value.district != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                2,
                String.serializer(),
                value.district
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 3) || value.floorNumber != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                3,
                String.serializer(),
                value.floorNumber
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 4) || value.geocodeLevel != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                4,
                String.serializer(),
                value.geocodeLevel
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 5) || value.landmark != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                5,
                String.serializer(),
                value.landmark
            )
        }
        // lg holds longitude, and since order follows the descriptor, lg is written before lt.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 6) || value.longitude != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                6,
                String.serializer(),
                value.longitude
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 7) || value.location != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                7,
                String.serializer(),
                value.location
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 8) || value.city != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                8,
                String.serializer(),
                value.city
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 9) || value.locality != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                9,
                String.serializer(),
                value.locality
            )
        }
        // Index 10 writes latitude under lt.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 10) || value.latitude != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                10,
                String.serializer(),
                value.latitude
            )
        }
        // Index 11 writes postalCode under pncd.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 11) || value.postalCode != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                11,
                String.serializer(),
                value.postalCode
            )
        }
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 12) || value.state != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                12,
                String.serializer(),
                value.state
            )
        }
        // Last element: stateCode under stcd.
        if (localComposite.shouldEncodeElementDefault(localDescriptor, 13) || value.stateCode != null) {
            localComposite.encodeNullableSerializableElement(
                localDescriptor,
                13,
                String.serializer(),
                value.stateCode
            )
        }
        // Closes the structure after all fourteen checks, even when every field was null and
        // nothing was written, which gives an empty object such as {} in JSON.
        localComposite.endStructure(localDescriptor)
    }

    /**
     * Returns a nullable String serializer for each of the 14 descriptor elements in the same
     * index order, so the array length must stay equal to the element count.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf<kotlinx.serialization.KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
