/* Stand-in for JORM's org.objectweb.jorm.api.PBinding: written from the airline module's calls only. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

/** Binds a persistent object's name to its data store representation. */
public interface PBinding {
    void init(PClassMapping pcm) throws PException;

    PName export(Object conn, Object key) throws PException;

    void unexport(Object conn) throws PException;

    void bind(PName pn) throws PException;

    void unbind() throws PException;

    PName getPName();

    boolean exist(Object conn) throws PException;

    void read(Object conn, PAccessor pa, Object tx) throws PException;

    /** Inserts, updates or deletes the row, as the binding's status says. */
    void write(Object conn, PAccessor pa) throws PException;
}
