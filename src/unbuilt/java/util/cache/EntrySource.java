/*
 * Exposes a set of entries through getEntries.
 */
package util.cache;

import java.util.Set;

public interface EntrySource {
    Set getEntries();
}
