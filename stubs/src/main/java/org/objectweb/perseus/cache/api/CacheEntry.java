/* Stand-in for Perseus' org.objectweb.perseus.cache.api.CacheEntry: written from the airline module's calls only. */
package org.objectweb.perseus.cache.api;

public interface CacheEntry {
    Object getCeObject();
}
