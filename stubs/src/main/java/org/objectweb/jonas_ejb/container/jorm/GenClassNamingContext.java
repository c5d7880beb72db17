/* Stand-in for JORM's naming context of a relation's collection: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.BasicPNamingContext;

/** Names a relation's collection: a collection is named by the name of its owner. */
public class GenClassNamingContext extends BasicPNamingContext {
    /**
     * @param item the collection's binding
     * @param fpn the owner's name
     */
    public PName export(Object ctx, Object item, Object fpn) throws PExceptionNaming {
        if (!(fpn instanceof PName)) {
            throw new PExceptionNaming("A collection is named by its owner's PName: " + fpn);
        }
        if (item instanceof PBindingCtrl) {
            ((PBindingCtrl) item).setPName((PName) fpn);
            ((PBindingCtrl) item).setStatus((byte) 2);
        }
        return (PName) fpn;
    }

    public void unexport(Object ctx, PName pn, Object item) {
        if (item instanceof PBindingCtrl) {
            ((PBindingCtrl) item).setStatus((byte) 3);
        }
    }

    /** A collection always has an owner: there is no null collection name. */
    public PName getNull() {
        return null;
    }
}
