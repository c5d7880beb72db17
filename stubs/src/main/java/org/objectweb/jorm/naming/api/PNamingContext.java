/* Stand-in for JORM's org.objectweb.jorm.naming.api.PNamingContext: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

/** Gives names to persistent objects (export) and takes them back (unexport). */
public interface PNamingContext extends PNameCoder {
    /**
     * @param ctx the connection
     * @param item the PBinding to name, or a PName of another context
     * @param fpn what the name is made from: a key value, an accessor or a PName
     */
    PName export(Object ctx, Object item, Object fpn) throws PException;

    void unexport(Object ctx, PName pn, Object item) throws PException;
}
