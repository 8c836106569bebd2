/*
 * Converts OtpResponseModel through its single element, data, at index 0. deserialize hands the
 * nested object to OtpResponseDataSerializer and throws if no data element appears. serialize
 * always writes data through that same serializer, so the nested key rules for auth_token and
 * phone apply on both paths.
 */
package auth.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object OtpResponseModelSerializer : GeneratedSerializer<OtpResponseModel> {
    /**
     * There is one required element, data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.vyapar.fennodex.authentication.model.OtpResponseModel", this, 1).also {
        it.addElement("data", false)
    }

    override fun deserialize(decoder: Decoder): OtpResponseModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenItems = 0
        var data: OtpResponseData? = null
        var loop = true
        while (loop) {
            when (val i = compositeDecoder.decodeElementIndex(
                descriptor
            )) {
                -1 -> loop = false
                0 -> {
                    // The previous data value is passed as the old value, which only matters if
                    // the key repeats.
                    data = compositeDecoder.decodeSerializableElement(descriptor, 0, OtpResponseDataSerializer, data)
                    seenItems = seenItems or 0x1
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Input without a data key leaves seenItems at 0, and 0 differs from 0x1, so data is
        // reported missing.
        if (0x1 != seenItems and 0x1) {
            throwMissingFieldException(seenItems, 0x1, descriptor)
        }
        // The !! is reached only when the mask check proved that data was decoded, and the nested
        // serializer never returns null.
        return OtpResponseModel(data!!)
    }

    override fun serialize(encoder: Encoder, value: OtpResponseModel) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // The nested serializer writes both of its keys every time.
        compositeEncoder.encodeSerializableElement(descriptor, 0, OtpResponseDataSerializer, value.data)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The child serializer must be the same one used for index 0 above.
        return arrayOf(OtpResponseDataSerializer)
    }

}
