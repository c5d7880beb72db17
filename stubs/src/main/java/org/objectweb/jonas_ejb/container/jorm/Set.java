/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.Set: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;

/**
 * The collection of a multivalued relation: the local objects of the related entities, each
 * once. Adding or removing an element tells the listener, which keeps the other side coherent,
 * unless the call says the change comes from that side (or from the database).
 */
public class Set extends AbstractCollection {
    private final List elements = new ArrayList();
    private PClassMapping pcm;
    private GenClassListener listener;
    private PBinding pb;
    private boolean modified;

    public void setPClassMapping(PClassMapping pcm) {
        this.pcm = pcm;
    }

    public void setListener(GenClassListener listener) {
        this.listener = listener;
    }

    public void setPBinding(PBinding pb) {
        this.pb = pb;
    }

    public PBinding gcGetPBinding() {
        return pb;
    }

    public boolean gcIsModified() {
        return modified;
    }

    /** Empties the collection for a new entity, telling no one. */
    public void reset() {
        elements.clear();
        modified = false;
    }

    public int size() {
        return elements.size();
    }

    public Iterator iterator() {
        final Iterator it = new ArrayList(elements).iterator();
        return new Iterator() {
            private Object last;

            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                return last = it.next();
            }

            public void remove() {
                Set.this.remove(last, true);
            }
        };
    }

    public boolean add(Object o) {
        return add(o, true);
    }

    /** @param fire whether the listener hears of it */
    public boolean add(Object o, boolean fire) {
        if (elements.contains(o)) {
            return false;
        }
        elements.add(o);
        modified = true;
        if (fire && listener != null) {
            listener.gcAdd(new GenClassElement(o, ((PObject) o).getPName()));
        }
        return true;
    }

    public boolean remove(Object o) {
        return remove(o, true);
    }

    /** @param fire whether the listener hears of it */
    public boolean remove(Object o, boolean fire) {
        if (!elements.remove(o)) {
            return false;
        }
        modified = true;
        if (fire && listener != null) {
            listener.gcRemove(new GenClassElement(o, ((PObject) o).getPName()), false);
        }
        return true;
    }

    public void clear() {
        for (Iterator it = new ArrayList(elements).iterator(); it.hasNext();) {
            remove(it.next(), true);
        }
    }

    /** Empties the collection, telling the listener of each element. */
    public void gcClear(boolean offline) {
        List old = new ArrayList(elements);
        elements.clear();
        modified = true;
        for (Iterator it = old.iterator(); it.hasNext();) {
            Object o = it.next();
            if (listener != null) {
                listener.gcRemove(new GenClassElement(o, ((PObject) o).getPName()), offline);
            }
        }
    }

    /** Reads the elements of the relation named pn from the database. */
    public void read(PName pn, Object conn) throws PException {
        elements.clear();
        for (Iterator it = ((GenClassMapping) pcm).readElements(conn, pn).iterator(); it.hasNext();) {
            PName epn = (PName) it.next();
            JEntityFactory ef = (JEntityFactory) ((PBinder) epn.getPNameManager()).getBinderClassMapping();
            elements.add(((PObjectHome) ef.getLocalHome()).getPObject(epn));
        }
        modified = false;
    }

    /**
     * Writes the relation. Its rows are those of the element class, which writes the reference to
     * the owner itself (the generic class is read only), so nothing is left to write here.
     */
    public void write(PName pn, Object conn) throws PException {
        modified = false;
    }
}
