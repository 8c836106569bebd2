package app.util.io

import java.io.ByteArrayOutputStream

/**
 * Exposes the protected `buf` of [ByteArrayOutputStream] without copying it.
 */
class ExposedByteStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the live backing array, so later writes to the stream can change or replace it; only
     * the first size() bytes are valid.
     */
    fun getBuffer(): ByteArray = buf
}
