/* Stand-in for Perseus' org.objectweb.perseus.cache.api.CacheException: written from the airline module's calls only. */
package org.objectweb.perseus.cache.api;

public class CacheException extends Exception {
    public CacheException(String m) { super(m); }
}
