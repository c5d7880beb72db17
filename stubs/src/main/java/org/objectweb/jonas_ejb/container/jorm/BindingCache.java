/* Stand-in for Perseus' cache manager: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.perseus.cache.api.CacheEntry;
import org.objectweb.perseus.cache.api.CacheManager;
import org.objectweb.perseus.cache.api.FixableCacheEntry;

/**
 * Holds the bindings of a binder by name. A fixed entry is in use: fix and unfix count its users,
 * and an entry that the last one unfixes is dropped.
 * Binding a name again hands it the new object, with the users counted so far.
 */
public class BindingCache implements CacheManager {
    private final Map entries = new HashMap();

    public synchronized CacheEntry lookup(Object key) {
        return (CacheEntry) entries.get(key);
    }

    public synchronized CacheEntry bind(Object key, Object value) {
        Entry e = (Entry) entries.get(key);
        if (e == null) {
            e = new Entry(key);
            entries.put(key, e);
        }
        e.object = value;
        return e;
    }

    public synchronized void fix(CacheEntry entry) {
        ((Entry) entry).fixCount++;
    }

    public synchronized void unfix(CacheEntry entry) {
        Entry e = (Entry) entry;
        if (e.fixCount > 0 && --e.fixCount == 0) {
            entries.remove(e.key);
        }
    }

    static class Entry implements FixableCacheEntry {
        final Object key;
        Object object;
        int fixCount;

        Entry(Object key) {
            this.key = key;
        }

        public Object getCeObject() {
            return object;
        }

        public int getCeFixCount() {
            return fixCount;
        }
    }
}
