/* Stand-in for JORM's org.objectweb.jorm.naming.api.PNameGetter: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

/** Hands out the fields of a name, by field name. */
public interface PNameGetter {
    Integer pngetOintField(String fn, Object ctx) throws PException;
}
