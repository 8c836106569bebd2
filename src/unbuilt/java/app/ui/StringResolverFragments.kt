package app.ui

import android.os.IBinder
import android.os.Parcel
import app.core.SharedInstance

// Not app code: helpers and statics that R8 merged into GstinScreenSections.kt and GstinScreen.kt;
// moved here unchanged so that those files build.

var sharedInstance: SharedInstance? = null

var isInitialized: Boolean = false

/**
 * Reads an optional binder field. The header gives the payload size; zero means null, and
 * otherwise the position ends at the field's recorded end so later fields stay aligned.
 */
fun readBinder(i: Int, parcel: Parcel): IBinder? {
    val readHeaderSize: Int = readHeaderSize(i, parcel)
    // Taken after the header read, so this marks the start of the payload.
    val dataPosition = parcel.dataPosition()
    // A zero-size field yields null without reading a binder.
    if (readHeaderSize == 0) {
        return null
    }
    val readStrongBinder = parcel.readStrongBinder()
    // Jump past the whole field by its recorded size, counted from where its payload starts, so
    // the next read lands on the following field whatever readStrongBinder consumed.
    parcel.setDataPosition(dataPosition + readHeaderSize)
    return readStrongBinder
}

fun readIntValue(i: Int, parcel: Parcel): Int {
    // The field must be exactly 4 bytes, the size of one Int.
    enforceHeaderSize(parcel, i, 4)
    return parcel.readInt()
}
