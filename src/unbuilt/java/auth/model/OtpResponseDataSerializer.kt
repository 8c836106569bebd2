/*
 * Converts OtpResponseData, mapping index 0 to auth_token and index 1 to phone. deserialize
 * collects elements in any order and records each one in a bitmask, then rejects input that lacks
 * either key. phone may be null, but its key must still be present. serialize always writes both
 * elements, and it writes phone as an explicit null when the value is null.
 */
package auth.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object OtpResponseDataSerializer : GeneratedSerializer<OtpResponseData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.vyapar.fennodex.authentication.model.OtpResponseModel.Data", this, 2).also {
            // Both elements are marked required, so a missing phone key fails even though its
            // value may be null.
            it.addElement("auth_token", false)
            it.addElement("phone", false)
        }

    override fun deserialize(decoder: Decoder): OtpResponseData {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0x1 is auth_token and bit 0x2 is phone.
        var seenItems = 0
        var authToken: String? = null
        var phone: String? = null
        var loop = true
        while (loop) {
            when (val i = compositeDecoder.decodeElementIndex(
                descriptor
            )) {
                -1 -> loop = false
                0 -> {
                    authToken = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenItems = seenItems or 0x1
                }

                1 -> {
                    // The nullable decoder accepts a null value, and it receives the previously
                    // decoded phone as the old value when the key repeats.
                    phone = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), phone)
                    seenItems = seenItems or 0x2
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input with only auth_token gives seenItems 0x1, and 0x1 differs from 0x3,
        // so phone is reported missing.
        if (0x3 != seenItems and 0x3) {
            throwMissingFieldException(seenItems, 0x3, descriptor)
        }
        // The !! on authToken cannot fail, because the mask check has already confirmed that bit
        // 0x1 was set.
        return OtpResponseData(authToken!!, phone)
    }

    override fun serialize(encoder: Encoder, value: OtpResponseData) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.authToken)
        // A null phone is still written, as a null value rather than an omitted key.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.phone)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The element at index 1 uses the nullable String serializer, which matches the nullable
        // read and write above.
        return arrayOf(String.serializer(), String.serializer().nullable)
    }

}
