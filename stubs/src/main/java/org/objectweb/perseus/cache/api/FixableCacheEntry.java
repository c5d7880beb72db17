/* Stand-in for Perseus' org.objectweb.perseus.cache.api.FixableCacheEntry: written from the airline module's calls only. */
package org.objectweb.perseus.cache.api;

public interface FixableCacheEntry extends CacheEntry {
    int getCeFixCount();
}
