/*
 * Encodes and decodes GSTDetailModel.Data.PrimaryAddress as a structure with two optional,
 * nullable fields, "addr" and "ntr". The descriptor, childSerializers, deserialize and serialize
 * all rely on the same indices, 0 for addr and 1 for ntr, so adding or reordering a field means
 * changing all four together. Decoding starts both values at null and fills in whichever keys
 * appear. Encoding leaves out null values unless the format asks for defaults.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object PrimaryAddressSerializer : GeneratedSerializer<GSTDetailModel.Data.PrimaryAddress> {
    /**
     * The element names are the serial keys in the encoded form, and isOptional lets either key be
     * absent when decoding.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.vyapar.fennodex.home.GSTDetailModel.Data.PrimaryAddress",
        ) {
            element("addr", PrimaryAddressDetails.serializer().nullable.descriptor, isOptional = true)
            element("ntr", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): GSTDetailModel.Data.PrimaryAddress {
        var seen0 = 0
        var local0: PrimaryAddressDetails? = null
        var local1: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                // The decoder returns element indices until DECODE_DONE. Keys may come in any
                // order, and a missing key leaves its value null.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        seen0 = seen0 or 0x00000001
                        // The current value is passed as the previous value, so a repeated key is
                        // decoded again over what was read before.
                        local0 = decodeNullableSerializableElement(
                            descriptor,
                            0,
                            PrimaryAddressDetails.serializer(),
                            local0,
                        )
                    }
                    1 -> {
                        seen0 = seen0 or 0x00000002
                        local1 = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            local1,
                        )
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return GSTDetailModel.Data.PrimaryAddress(local0, local1)
    }

    /**
     * The order must match the descriptor elements, since callers look up child serializers by
     * index.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            PrimaryAddressDetails.serializer().nullable,
            String.serializer().nullable,
        )

    override fun serialize(encoder: Encoder, value: GSTDetailModel.Data.PrimaryAddress) =
        encoder.encodeStructure(descriptor) {
            // A null field is skipped unless the encoder is set to write defaults, which keeps
            // null fields out of the output.
            if (shouldEncodeElementDefault(descriptor, 0) || value.addr != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    PrimaryAddressDetails.serializer(),
                    value.addr,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.ntr != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.ntr)
            }
        }
}
