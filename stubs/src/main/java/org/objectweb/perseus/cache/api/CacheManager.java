/* Stand-in for Perseus' org.objectweb.perseus.cache.api.CacheManager: written from the airline module's calls only. */
package org.objectweb.perseus.cache.api;

public interface CacheManager {
    CacheEntry lookup(Object key);

    CacheEntry bind(Object key, Object value) throws CacheException;

    void fix(CacheEntry entry) throws CacheException;

    void unfix(CacheEntry entry) throws CacheException;
}
