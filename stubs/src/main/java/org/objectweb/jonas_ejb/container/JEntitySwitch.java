/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JEntitySwitch: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EntityBean;
import javax.ejb.NoSuchObjectLocalException;

/**
 * One entity in memory: its name, its local object and the context of the instance that holds
 * its state. The instance is loaded from the database when it is first used.
 */
public class JEntitySwitch {
    protected JEntityFactory factory;
    private Object pk;
    private JEntityContext ctx;
    private boolean loaded;
    private boolean removed;
    private JEntityLocal local;

    protected void setFactory(JEntityFactory factory) {
        this.factory = factory;
    }

    void setPrimaryKey(Object pk) {
        this.pk = pk;
    }

    /** @return the name (PName) of the entity */
    public Object getPrimaryKey() {
        return pk;
    }

    /** Gives the switch the context of an instance that already holds the entity's state. */
    public synchronized void bindICtx(Object tx, JEntityContext ec) {
        ctx = ec;
        ec.setEntitySwitch(this);
        loaded = true;
    }

    /** Gives the switch that context when it has none; the state is loaded when first used. */
    public synchronized void tryBindICtx(Object tx, JEntityContext ec) {
        if (ctx == null) {
            ctx = ec;
            ec.setEntitySwitch(this);
            loaded = false;
        }
    }

    public JEntityContext getICtx(Object tx, JEntityContext ec) throws RemoteException {
        tryBindICtx(tx, ec);
        return getICtx(tx);
    }

    /** The context of the entity's instance, loaded from the database if it is not yet. */
    public synchronized JEntityContext getICtx(Object tx) throws RemoteException {
        if (removed) {
            throw new NoSuchObjectLocalException("The entity " + pk + " has been removed");
        }
        if (ctx == null) {
            tryBindICtx(tx, factory.getJContext());
        }
        if (!loaded) {
            EntityBean bean = (EntityBean) ctx.getInstance();
            bean.ejbActivate();
            bean.ejbLoad();
            loaded = true;
        }
        return ctx;
    }

    public synchronized Object getLocal() {
        if (local == null) {
            local = ((JEntityLocalHome) factory.getLocalHome()).createLocalObject();
            local.bs = this;
        }
        return local;
    }

    synchronized void setRemoved() {
        removed = true;
        ctx = null;
        factory.removeEJB(this);
    }

    synchronized void store() {
        if (ctx != null && loaded) {
            try {
                ((EntityBean) ctx.getInstance()).ejbStore();
            } catch (RemoteException e) {
                throw new javax.ejb.EJBException(e);
            }
        }
    }
}
