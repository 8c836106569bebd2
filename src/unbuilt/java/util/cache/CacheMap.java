/*
 * Holds one concurrent hash map, created empty at construction.
 */
package util.cache;

import j$.util.concurrent.ConcurrentHashMap;

public final class CacheMap {
    public final ConcurrentHashMap map;

    public CacheMap() {
        this.map = new ConcurrentHashMap();
    }
}
