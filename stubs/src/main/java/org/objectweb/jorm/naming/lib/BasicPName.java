/* Stand-in for JORM's org.objectweb.jorm.naming.lib.BasicPName: written from the airline module's calls only. */
package org.objectweb.jorm.naming.lib;

import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameManager;

/** A name that its manager (a PBinder) codes. */
public abstract class BasicPName implements PName {
    protected PNameManager pnc;

    public PNameManager getPNameManager() {
        return pnc;
    }

    public Object encodeAbstract() throws PExceptionNaming {
        return this;
    }

    public Object encodeOint() throws PExceptionNaming {
        return ((PBinder) pnc).encodeOint(this);
    }

    public String toString() {
        return getClass().getName();
    }
}
