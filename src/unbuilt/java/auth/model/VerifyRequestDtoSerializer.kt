/*
 * Converts VerifyRequestDto, mapping its six properties to indexes 0 to 5. The property mobile
 * travels under the key phone. Only country_code and source are required. The four nullable fields
 * may be absent and then keep their null defaults. serialize always writes the two required
 * elements, and it writes an optional one only when it is non-null or the encoder asks for
 * defaults to be written.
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

internal object VerifyRequestDtoSerializer : GeneratedSerializer<VerifyRequestDto> {
    /**
     * true marks as optional the four elements that have defaults, and false marks country_code
     * and source as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.vyapar.fennodex.authentication.model.VerifyRequestDto", this, 6).also {
        it.addElement("email", true)
        it.addElement("phone", true)
        it.addElement("country_code", false)
        it.addElement("otp", true)
        it.addElement("referrer_code", true)
        it.addElement("source", false)
    }

    override fun deserialize(decoder: Decoder): VerifyRequestDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 stand for indexes 0 through 5 in order.
        var seenItems = 0
        var email: String? = null
        var mobile: String? = null
        // Zero is a placeholder, because the required-field check throws before it can reach the
        // object.
        var countryCode = 0
        var otp: String? = null
        var referrerCode: String? = null
        var source: String? = null
        var loop = true
        // The loop ends when the decoder returns -1, and any index outside 0 to 5 throws
        // UnknownFieldException.
        while (loop) {
            when (val i = compositeDecoder.decodeElementIndex(
                descriptor
            )) {
                -1 -> loop = false
                0 -> {
                    // Each nullable string accepts an explicit null and receives its earlier value
                    // as the old value when the key repeats.
                    email = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), email)
                    seenItems = seenItems or 0x1
                }

                1 -> {
                    mobile = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), mobile)
                    seenItems = seenItems or 0x2
                }

                2 -> {
                    countryCode = compositeDecoder.decodeIntElement(descriptor, 2)
                    seenItems = seenItems or 0x4
                }

                3 -> {
                    otp = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), otp)
                    seenItems = seenItems or 0x8
                }

                4 -> {
                    referrerCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), referrerCode)
                    seenItems = seenItems or 0x10
                }

                5 -> {
                    source = compositeDecoder.decodeStringElement(descriptor, 5)
                    seenItems = seenItems or 0x20
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // 0x24 is 0x4 for country_code combined with 0x20 for source, so the optional bits are
        // masked out. For example, phone, country_code and otp give 0x2 | 0x4 | 0x8 = 0xE. Masked,
        // that is 0x4, which differs from 0x24, so source is reported missing.
        if (0x24 != seenItems and 0x24) {
            throwMissingFieldException(seenItems, 0x24, descriptor)
        }
        // Optional elements that were absent stay null, the same as the class defaults, and
        // source!! is reached only after its bit was confirmed.
        return VerifyRequestDto(email, mobile, countryCode, otp, referrerCode, source!!)
    }

    override fun serialize(encoder: Encoder, value: VerifyRequestDto) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // An optional element is written only when the encoder wants defaults, as with the Json
        // encodeDefaults setting, or when the value differs from its null default. Under Json's
        // default settings, a null email is left out entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,
                0
            ) || value.email != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.email)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,
                1
            ) || value.mobile != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.mobile)
        }
        // Required elements are written unconditionally.
        compositeEncoder.encodeIntElement(descriptor, 2, value.countryCode)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,
                3
            ) || value.otp != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.otp)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor,
                4
            ) || value.referrerCode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.referrerCode)
        }
        // source is required, so it is always written, even when email, phone, otp and
        // referrer_code are left out.
        compositeEncoder.encodeStringElement(descriptor, 5, value.source)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array order must match the descriptor: nullable strings at indexes 0, 1, 3 and 4,
        // Int at index 2, and a non-null String at index 5.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, Int.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer())
    }

}
