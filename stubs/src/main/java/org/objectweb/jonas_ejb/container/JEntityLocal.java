/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JEntityLocal: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/** The local object of one entity; its subclass forwards each call to the entity's instance. */
public abstract class JEntityLocal {
    protected final JEntityFactory bf;
    protected JEntitySwitch bs;

    public JEntityLocal(JEntityFactory bf) {
        this.bf = bf;
    }

    public RequestCtx preInvoke(int txattr, String method) {
        return JContainer.preInvoke();
    }

    public void postInvoke(RequestCtx rc) {
        JContainer.postInvoke(bf.getContainer(), rc);
    }

    /** @return the entity's name (PName) */
    public Object getPrimaryKey() {
        return bs.getPrimaryKey();
    }

    public EJBLocalHome getEJBLocalHome() {
        return bf.getLocalHome();
    }

    public boolean isIdentical(EJBLocalObject o) {
        return o instanceof JEntityLocal && ((JEntityLocal) o).bf == bf
            && ((JEntityLocal) o).bs.getPrimaryKey().equals(bs.getPrimaryKey());
    }
}
