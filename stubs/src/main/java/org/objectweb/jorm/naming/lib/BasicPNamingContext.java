/* Stand-in for JORM's org.objectweb.jorm.naming.lib.BasicPNamingContext: written from the airline module's calls only. */
package org.objectweb.jorm.naming.lib;

import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;

/** Holds the type of the names a naming context gives. */
public abstract class BasicPNamingContext implements PNamingContext {
    private PType ptype;

    public PType getPType() {
        return ptype;
    }

    public void setPType(PType pt) {
        ptype = pt;
    }
}
