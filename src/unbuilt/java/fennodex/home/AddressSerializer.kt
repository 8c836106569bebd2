/*
 * Converts Address to and from a structure of thirteen optional, nullable string elements whose
 * short serial names differ from the Kotlin property names. The descriptor fixes each element's
 * index. childSerializers, serialize and deserialize all follow that same index order, so adding
 * or reordering an element means changing all four places together. Serialization skips a null
 * property unless the encoder asks for defaults. Deserialization accepts elements in any order and
 * leaves any absent element null.
 */
package fennodex.home

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * These opt-ins are needed because GeneratedSerializer is internal serialization API.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AddressSerializer : GeneratedSerializer<Address> {

    /**
     * The serial name is given explicitly here, not taken from the Address class name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.vyapar.fennodex.home.GSTDetailModel.Data.Addresse.Addr"
    ) {
        // Index 0 maps to buildingName. isOptional lets input leave the key out without a
        // missing-field error.
        element<String?>("bnm", isOptional = true)
        // Index 1 maps to buildingNumber.
        element<String?>("bno", isOptional = true)
        // Index 2 maps to district.
        element<String?>("dst", isOptional = true)
        // Index 3 maps to floorNumber.
        element<String?>("flno", isOptional = true)
        // Index 4 maps to geocodeLevel.
        element<String?>("geocodelvl", isOptional = true)
        // Index 5 maps to landmark.
        element<String?>("landMark", isOptional = true)
        // Index 6 maps to longitude.
        element<String?>("lg", isOptional = true)
        // Index 7 maps to location.
        element<String?>("loc", isOptional = true)
        // Index 8 maps to locality.
        element<String?>("locality", isOptional = true)
        // Index 9 maps to latitude.
        element<String?>("lt", isOptional = true)
        // Index 10 maps to pincode.
        element<String?>("pncd", isOptional = true)
        // Index 11 maps to street.
        element<String?>("st", isOptional = true)
        // Index 12 maps to stateCode, the last index.
        element<String?>("stcd", isOptional = true)
    }

    /**
     * Returns one nullable String serializer per element in index order, so the array length must
     * stay equal to the thirteen descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // A single instance is reused for every entry.
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    /**
     * Each block below writes one property at the matching descriptor index.
     */
    override fun serialize(encoder: Encoder, value: Address) {
        encoder.encodeStructure(descriptor) {
            // When buildingName is null and the encoder does not encode defaults, the "bnm" key is
            // left out entirely rather than written as null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.buildingName != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.buildingName)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.buildingNumber != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.buildingNumber)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.district != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.district)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.floorNumber != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.floorNumber)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.geocodeLevel != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.geocodeLevel)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.landmark != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.landmark)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.longitude != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.longitude)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.location != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.location)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.locality != null) {
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.locality)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.latitude != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.latitude)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.pincode != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.pincode)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.street != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.street)
            }
            // Index 12 closes the element list. A new property needs another block here with the
            // next index.
            if (shouldEncodeElementDefault(descriptor, 12) || value.stateCode != null) {
                encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.stateCode)
            }
        }
    }

    /**
     * Rebuilds an Address from elements that may arrive in any order or not at all.
     */
    override fun deserialize(decoder: Decoder): Address {
        return decoder.decodeStructure(descriptor) {
            // Every local starts as null, so a key missing from the input yields a null property.
            var buildingName: String? = null
            var buildingNumber: String? = null
            var district: String? = null
            var floorNumber: String? = null
            var geocodeLevel: String? = null
            var landmark: String? = null
            var longitude: String? = null
            var location: String? = null
            var locality: String? = null
            var latitude: String? = null
            var pincode: String? = null
            var street: String? = null
            var stateCode: String? = null

            // decodeElementIndex reports elements in input order and signals DECODE_DONE when the
            // structure ends.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The current value is passed as the previous value on each decode call.
                    0 -> buildingName = decodeNullableSerializableElement(descriptor, 0, String.serializer(), buildingName)
                    1 -> buildingNumber = decodeNullableSerializableElement(descriptor, 1, String.serializer(), buildingNumber)
                    2 -> district = decodeNullableSerializableElement(descriptor, 2, String.serializer(), district)
                    3 -> floorNumber = decodeNullableSerializableElement(descriptor, 3, String.serializer(), floorNumber)
                    4 -> geocodeLevel = decodeNullableSerializableElement(descriptor, 4, String.serializer(), geocodeLevel)
                    5 -> landmark = decodeNullableSerializableElement(descriptor, 5, String.serializer(), landmark)
                    6 -> longitude = decodeNullableSerializableElement(descriptor, 6, String.serializer(), longitude)
                    7 -> location = decodeNullableSerializableElement(descriptor, 7, String.serializer(), location)
                    8 -> locality = decodeNullableSerializableElement(descriptor, 8, String.serializer(), locality)
                    9 -> latitude = decodeNullableSerializableElement(descriptor, 9, String.serializer(), latitude)
                    10 -> pincode = decodeNullableSerializableElement(descriptor, 10, String.serializer(), pincode)
                    11 -> street = decodeNullableSerializableElement(descriptor, 11, String.serializer(), street)
                    12 -> stateCode = decodeNullableSerializableElement(descriptor, 12, String.serializer(), stateCode)
                    // DECODE_DONE is the only way out of the loop.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Named arguments keep each decoded value tied to its property regardless of
            // constructor parameter order.
            Address(
                buildingName = buildingName,
                buildingNumber = buildingNumber,
                district = district,
                floorNumber = floorNumber,
                geocodeLevel = geocodeLevel,
                landmark = landmark,
                longitude = longitude,
                location = location,
                locality = locality,
                latitude = latitude,
                pincode = pincode,
                street = street,
                stateCode = stateCode
            )
        }
    }
}
