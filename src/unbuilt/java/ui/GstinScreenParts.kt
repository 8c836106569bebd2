package ui

import android.os.Parcel

class GstinScreenParts(val index: Int) {

    companion object {

        // Reads an optional Int field; a field of size zero stands for null.
        @JvmStatic
        fun readNullableInt(header: Int, parcel: Parcel): Int? {
            val size = readSize(header, parcel)
            // A zero size returns null before any Int is read, so no further bytes are consumed
            // for this field.
            if (size == 0) {
                return null
            }
            // The 4 is the byte width of the Int that readInt takes next.
            checkSize(parcel, size, 4)
            return parcel.readInt()
        }

        @JvmStatic
        fun readLongValue(header: Int, parcel: Parcel): Long {
            readAndCheckSize(parcel, header, 8)
            // readLong takes 8 bytes, the width passed to readAndCheckSize just before.
            return parcel.readLong()
        }
    }
}
