/*
 * Holds one soft reference in a volatile field, so other threads see each write.
 */
package util.cache;

import java.lang.ref.SoftReference;

public final class SoftRefHolder {
    public volatile SoftReference reference;
}
