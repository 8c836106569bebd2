/*
 * Converts OtpRequestBody to and from a structured format, with element indexes 0 to 2 bound to
 * country_code, phone and source. deserialize takes elements in whatever order the decoder reports
 * them and sets one bit in seenItems for each. It rejects input that lacks any of the three before
 * it builds the object. serialize always writes all three in index order. The descriptor, both
 * methods and childSerializers share these indexes, so a field change has to be made in all four
 * places.
 */
package auth.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object OtpRequestBodySerializer : GeneratedSerializer<OtpRequestBody> {
    /**
     * Elements are indexed in the order they are added, and false marks each one as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.vyapar.fennodex.authentication.model.OtpRequestBody", this, 3).also {
        it.addElement("country_code", false)
        it.addElement("phone", false)
        it.addElement("source", false)
    }

    override fun deserialize(decoder: Decoder): OtpRequestBody {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit 0x1 is country_code, 0x2 is phone and 0x4 is source.
        var seenItems = 0
        // Zero is only a placeholder, because the mask check throws before it can be used if
        // country_code never arrives.
        var countryCode = 0
        var phone: String? = null
        var source: String? = null
        var loop = true
        while (loop) {
            // An index of -1 ends the loop. A repeated key overwrites the earlier value and sets
            // the same bit again, and any other unexpected index throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(
                descriptor
            )) {
                -1 -> loop = false
                0 -> {
                    countryCode = compositeDecoder.decodeIntElement(descriptor, 0)
                    seenItems = seenItems or 0x1
                }

                1 -> {
                    phone = compositeDecoder.decodeStringElement(descriptor, 1)
                    seenItems = seenItems or 0x2
                }

                2 -> {
                    source = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenItems = seenItems or 0x4
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The infix and binds tighter than !=. For example, if only country_code and phone were
        // seen, seenItems is 0x3, which differs from 0x7, so source is reported as missing.
        if (0x7 != seenItems and 0x7) {
            throwMissingFieldException(seenItems, 0x7, descriptor)
        }
        // The !! cannot fail, because the check above has already thrown if either string was not
        // decoded.
        return OtpRequestBody(countryCode, phone!!, source!!)
    }

    override fun serialize(encoder: Encoder, value: OtpRequestBody) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // None of the fields has a default, so each one is written unconditionally.
        compositeEncoder.encodeIntElement(descriptor, 0, value.countryCode)
        compositeEncoder.encodeStringElement(descriptor, 1, value.phone)
        compositeEncoder.encodeStringElement(descriptor, 2, value.source)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The array order must match the descriptor indexes: Int for index 0, then String for indexes
     * 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer(), String.serializer())
    }

}
