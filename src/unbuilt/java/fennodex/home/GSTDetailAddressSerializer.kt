/*
 * Converts an AddressWrapper to and from a two-element structure keyed "addr" and "ntr", for any
 * kotlinx.serialization format. The descriptor fixes those keys at indices 0 and 1, and
 * childSerializers, deserialize and serialize all rely on the same indices, so they must change
 * together. deserialize reads elements in whatever order the decoder reports them until
 * DECODE_DONE, then builds the wrapper. serialize writes each element between beginStructure and
 * endStructure, and hands the address to AddressSerializer.
 */
package fennodex.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(InternalSerializationApi::class)
object GSTDetailAddressSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<AddressWrapper> {
    /**
     * The true flag marks each element optional, so input that lacks a key still decodes without a
     * missing-field error and that value stays null.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.vyapar.fennodex.home.GSTDetailModel.Data.Addresse", this, 2).apply {
            this.addElement("addr", true)
            this.addElement("ntr", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AddressSerializer.nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): AddressWrapper {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Bitmask of the elements present in the input
        var seen1 = 0
        var address = null as Address?
        var natureOfBusiness = null as String?
        loop@ while (true) {
            // Maps the next key in the input to its descriptor index; any index other than 0 or 1
            // reaches the else branch and throws UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen1 = seen1 or 0x1
                    address =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            AddressSerializer,
                            address
                        )
                }
                1 -> {
                    seen1 = seen1 or 0x2
                    natureOfBusiness =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            natureOfBusiness
                        )
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Both properties default to null, so an absent key and an explicit null give the same value.
        return AddressWrapper(address, natureOfBusiness)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: AddressWrapper) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Writes the element when it is non-null or when the format asks for defaults; with Json's
        // default encodeDefaults = false a null address is left out entirely, while encodeDefaults
        // = true writes "addr": null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.address != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                AddressSerializer,
                value.address
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.natureOfBusiness != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.natureOfBusiness
            )
        }
        output.endStructure(descriptor)
    }
}
