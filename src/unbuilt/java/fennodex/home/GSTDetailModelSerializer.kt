/*
 * Converts GSTDetailModel to and from a three-element structure keyed "data", "message" and
 * "statusCode", each optional and nullable. The "data" element is handed to
 * GSTDetailDataSerializer, so reading or writing a model also walks the nested data object under
 * that serializer's rules, while "message" and "statusCode" use the built-in String and Int
 * serializers. deserialize collects the three values as keys arrive and builds the model after
 * DECODE_DONE; serialize writes them in index order, skipping nulls unless the format asks for
 * defaults.
 */
package fennodex.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object GSTDetailModelSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<GSTDetailModel> {
    /**
     * Indices 0, 1 and 2 set here are the ones each when branch and each encode call below use;
     * the true flags let any key be missing.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.vyapar.fennodex.home.GSTDetailModel", this, 3).apply {
            this.addElement("data", true)
            this.addElement("message", true)
            this.addElement("statusCode", true)
        }

    /**
     * Same index order as the descriptor; GSTDetailDataSerializer.nullable lets "data": null
     * decode to a null data value.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            GSTDetailDataSerializer.nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): GSTDetailModel {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Bitmask of the elements present in the input
        var seen1 = 0
        var data = null as GSTDetailModelData?
        var message = null as String?
        var statusCode = null as Int?
        loop@ while (true) {
            // Keys can arrive in any order; an index outside 0 to 2 throws UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    seen1 = seen1 or 0x1
                    data =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            GSTDetailDataSerializer, data
                        )
                }
                1 -> {
                    seen1 = seen1 or 0x2
                    message =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(), message
                        )
                }
                2 -> {
                    seen1 = seen1 or 0x4
                    // For example "statusCode": 200 gives 200, while a value that is not an
                    // integer makes the decoder throw inside Int.serializer().
                    statusCode =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Int.serializer(), statusCode
                        )
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every property defaults to null, so an absent element and an explicit null give the same
        // model.
        return GSTDetailModel(data, message, statusCode)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: GSTDetailModel) {
        val descriptor = this.descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor, 0,
                GSTDetailDataSerializer, value.data
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.message != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor, 1,
                String.serializer(), value.message
            )
        }
        // With encodeDefaults = false in Json, a model holding only data writes just the "data"
        // key; with true, "message": null and "statusCode": null are written as well.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.statusCode != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor, 2,
                Int.serializer(), value.statusCode
            )
        }
        compositeOutput.endStructure(descriptor)
    }
}
