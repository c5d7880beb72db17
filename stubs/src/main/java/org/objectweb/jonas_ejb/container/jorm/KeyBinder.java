/* Stand-in for JORM's binder of classes with a single-field key: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.lib.BasicPName;
import org.objectweb.jorm.naming.lib.BasicPNamingContext;
import org.objectweb.perseus.cache.api.CacheManager;

/**
 * The binder of a class whose key is one Integer or String field: a name holds the key value,
 * the null name holds null. The entity factory keeps the bindings, so no cache is used.
 */
public class KeyBinder extends BasicPNamingContext implements PBinder {
    private PClassMapping pcm;
    private final PName nullPName = new KeyPName(null);

    public void setPClassMapping(PClassMapping pcm) {
        this.pcm = pcm;
    }

    public PClassMapping getBinderClassMapping() {
        return pcm;
    }

    /**
     * Empty body: this stub ignores the cache manager, unlike a JORM binder, which keeps it for
     * looking up bindings by name.
     */
    public void setCacheManager(CacheManager cm) {
    }

    public PName getNull() {
        return nullPName;
    }

    private PName decode(Object key) {
        return key == null ? nullPName : new KeyPName(key);
    }

    private Object encode(PName pn) throws PExceptionNaming {
        if (!(pn instanceof KeyPName) || pn.getPNameManager() != this) {
            throw new PExceptionNaming("This pname is not valid in this binder: " + pn);
        }
        return ((KeyPName) pn).key;
    }

    public PName decodeAbstract(Object oid, Object ctx) {
        return decode(oid);
    }

    public PName decodeOint(Integer oid) {
        return decode(oid);
    }

    public Integer encodeOint(PName pn) throws PExceptionNaming {
        return (Integer) encode(pn);
    }

    public PName decodeString(String code) {
        return decode(code);
    }

    public String encodeString(PName pn) throws PExceptionNaming {
        return (String) encode(pn);
    }

    public void bind(PName pn, PBindingCtrl pb) throws PException {
        encode(pn);
        if (pn.isNull()) {
            throw new PExceptionNaming("This PName represents the null value");
        }
        pb.setStatus(next(pb, 1));
        pb.setPName(pn);
    }

    public void unbind(PBindingCtrl pb) throws PException {
        pb.setStatus(next(pb, 2));
        pb.setPName(null);
    }

    /**
     * @param item the binding to name
     * @param fpn the key value, or a name of this binder
     */
    public PName export(Object ctx, Object item, Object fpn) throws PException {
        PName pn = fpn instanceof PName ? (PName) fpn : decode(fpn);
        encode(pn);
        if (pn.isNull()) {
            throw new PExceptionNaming("The key is not initialized");
        }
        PBindingCtrl pb = (PBindingCtrl) item;
        pb.setStatus(next(pb, 3));
        pb.setPName(pn);
        return pn;
    }

    public void unexport(Object ctx, PName pn, Object item) throws PException {
        PBindingCtrl pb = (PBindingCtrl) item;
        pb.setStatus(next(pb, 4));
    }

    private static byte next(PBindingCtrl pb, int action) throws PExceptionProtocol {
        byte next = PStateGraph.nextStatePBinding(pb.getStatus(), (byte) action);
        if (next == PStateGraph.FORBIDDEN) {
            throw new PExceptionProtocol("Unauthorized operation " + action + " at status " + pb.getStatus());
        }
        return next;
    }

    /** A name of this binder: a key value. */
    class KeyPName extends BasicPName {
        final Object key;

        KeyPName(Object key) {
            this.key = key;
            this.pnc = KeyBinder.this;
        }

        public boolean isNull() {
            return key == null;
        }

        public boolean equals(Object o) {
            return o instanceof KeyPName && ((KeyPName) o).pnc == pnc
                && (key == null ? ((KeyPName) o).key == null : key.equals(((KeyPName) o).key));
        }

        public int hashCode() {
            return key == null ? 0 : key.hashCode();
        }

        public String toString() {
            return pcm.getClassName() + ":" + key;
        }
    }
}
