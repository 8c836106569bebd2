/*
 * Converts GSTDetailModelData to and from an eleven-element structure whose keys the descriptor
 * fixes at indices 0 to 10. Elements 0 and 1 are lists whose serializers come from
 * GSTDetailModelData.childSerializers, element 6 uses PrimaryAddress's serializer, and the rest
 * use built-in String or Boolean serializers, each made nullable. deserialize fills eleven locals
 * as keys arrive and passes them to the constructor once DECODE_DONE is reported; serialize walks
 * indices 0 to 10 and writes each value that is non-null or wanted as a default. The descriptor,
 * childSerializers and both methods must agree index for index.
 */
package fennodex.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object GSTDetailDataSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<GSTDetailModelData> {

    /**
     * Every element is added with the optional flag, so input holding only some of the eleven keys
     * still decodes; the order of the addElement calls sets the indices used everywhere below.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.vyapar.fennodex.home.GSTDetailModel.Data", this, 11).apply {
            this.addElement("addresses", true)
            this.addElement("businessCategory", true)
            this.addElement("gstInType", true)
            this.addElement("isValidGstIn", true)
            this.addElement("legalName", true)
            this.addElement("panNumber", true)
            this.addElement("primaryAddress", true)
            this.addElement("tradeName", true)
            this.addElement("registrationDate", true)
            this.addElement("status", true)
            this.addElement("entityType", true)
        }

    /**
     * Returns one serializer per descriptor index, in the same order; the nullable wrappers let
     * each key hold an explicit null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // Indices 0 and 1 of this shared array are cast to list serializers without a check, so
        // that array must keep a List<AddressWrapper?> serializer first and a List<String?>
        // serializer second.
        val readSerializers = GSTDetailModelData.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            (readSerializers[0] as KSerializer<List<AddressWrapper?>>).nullable,
            (readSerializers[1] as KSerializer<List<String?>>).nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            PrimaryAddress.`$serializer`.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    /**
     * Reads one GSTDetailModelData: opens the structure, loops over decodeElementIndex until
     * DECODE_DONE, then closes it before building the result; a key that never appears leaves its
     * local at its starting value.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): GSTDetailModelData {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Taken from the same property that serialize reads, so the list elements decode and
        // encode with the same serializers.
        val readSerializers = GSTDetailModelData.childSerializers
        // Bitmask of the elements present in the input
        var seen1 = 0
        // Every local except isValidGstIn starts null, which is what the constructor receives when
        // a key never appears.
        var addresses = null as List<AddressWrapper?>?
        var businessCategory = null as List<String?>?
        var gstInType = null as String?
        // Starts at the property's default, false, so an absent key keeps it; an explicit null stays.
        var isValidGstIn: Boolean? = false
        var legalName = null as String?
        var panNumber = null as String?
        var primaryAddress = null as PrimaryAddress?
        var tradeName = null as String?
        var registrationDate = null as String?
        var status = null as String?
        var entityType = null as String?

        loop@ while (true) {
            // Yields the descriptor index of the next key in input order; keys may come in any
            // order, and an index outside 0 to 10 reaches the else branch and throws
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                // Each branch sets its bit in seen1 and decodes with the serializer at the same
                // index in childSerializers; for example index 6 sets 0x40, which is 1 shl 6, and
                // uses PrimaryAddress's serializer.
                0 -> {
                    seen1 = seen1 or 0x1
                    addresses = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        readSerializers[0] as KSerializer<List<AddressWrapper?>>,
                        addresses
                    )
                }
                1 -> {
                    seen1 = seen1 or 0x2
                    // Decoded as a list of nullable strings, so a JSON array such as ["a", null]
                    // keeps its null entry.
                    businessCategory = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        readSerializers[1] as KSerializer<List<String?>>,
                        businessCategory
                    )
                }
                2 -> {
                    seen1 = seen1 or 0x4
                    gstInType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        gstInType
                    )
                }
                3 -> {
                    seen1 = seen1 or 0x8
                    isValidGstIn = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer(),
                        isValidGstIn
                    )
                }
                4 -> {
                    seen1 = seen1 or 0x10
                    legalName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        String.serializer(),
                        legalName
                    )
                }
                5 -> {
                    seen1 = seen1 or 0x20
                    panNumber = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        panNumber
                    )
                }
                6 -> {
                    seen1 = seen1 or 0x40
                    primaryAddress = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        PrimaryAddress.`$serializer`,
                        primaryAddress
                    )
                }
                7 -> {
                    seen1 = seen1 or 0x80
                    tradeName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        tradeName
                    )
                }
                8 -> {
                    seen1 = seen1 or 0x100
                    registrationDate = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        String.serializer(),
                        registrationDate
                    )
                }
                9 -> {
                    seen1 = seen1 or 0x200
                    status = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        status
                    )
                }
                10 -> {
                    seen1 = seen1 or 0x400
                    entityType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        String.serializer(),
                        entityType
                    )
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Must follow the loop so the decoder can consume the end of the structure before the
        // object is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional, so this order must match the constructor's parameters;
        // swapping tradeName and legalName, for example, would still compile because both are
        // String?, yet each value would land in the other's field.
        return GSTDetailModelData(
            addresses,
            businessCategory,
            gstInType,
            isValidGstIn,
            legalName,
            panNumber,
            primaryAddress,
            tradeName,
            registrationDate,
            status,
            entityType
        )
    }

    /**
     * Writes one GSTDetailModelData between beginStructure and endStructure, element by element in
     * index order 0 to 10.
     */
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: GSTDetailModelData
    ) {
        val descriptor = this.descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
        val writeSerializers = GSTDetailModelData.childSerializers
        // With Json's default encodeDefaults = false only non-null elements are written, so an
        // object with just legalName set produces one key; with encodeDefaults = true every key
        // appears, nulls included.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.addresses != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                writeSerializers[0] as KSerializer<List<AddressWrapper?>>,
                value.addresses
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.businessCategory != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                writeSerializers[1] as KSerializer<List<String?>>,
                value.businessCategory
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.gstInType != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.gstInType
            )
        }
        // The check is against null, not against the default false, so a false value is always
        // written and only a null one can be left out.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || value.isValidGstIn != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                3,
                Boolean.serializer(),
                value.isValidGstIn
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || value.legalName != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.legalName
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || value.panNumber != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.panNumber
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || value.primaryAddress != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                6,
                PrimaryAddress.`$serializer`,
                value.primaryAddress
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || value.tradeName != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.tradeName
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || value.registrationDate != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                value.registrationDate
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || value.status != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                value.status
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || value.entityType != null) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                10,
                String.serializer(),
                value.entityType
            )
        }
        // Closes the structure; Json, for one, writes the closing brace of the object here.
        compositeOutput.endStructure(descriptor)
    }

}
