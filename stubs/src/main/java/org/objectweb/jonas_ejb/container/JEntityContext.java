/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JEntityContext: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/** The context of one entity bean instance. */
public class JEntityContext extends JContext implements EntityContext {
    private final JEntityFactory factory;
    private final EntityBean instance;
    private JEntitySwitch jes;

    JEntityContext(JEntityFactory factory, EntityBean instance) {
        this.factory = factory;
        this.instance = instance;
    }

    public Object getInstance() {
        return instance;
    }

    public Object getEntityFactory() {
        return factory;
    }

    public void setEntitySwitch(JEntitySwitch jes) {
        this.jes = jes;
    }

    public JEntitySwitch getEntitySwitch() {
        return jes;
    }

    /** The instance has just been created: _ejbCreate has already stored it, nothing is left to do. */
    public void setNewInstance() {
    }

    /** Removes the entity: the instance deletes its state, and the entity leaves the memory. */
    public void setRemoved() throws RemoveException {
        try {
            instance.ejbRemove();
        } catch (java.rmi.RemoteException e) {
            throw new EJBException(e);
        }
        jes.setRemoved();
    }

    public EJBLocalObject getEJBLocalObject() {
        return (EJBLocalObject) jes.getLocal();
    }

    public EJBLocalHome getEJBLocalHome() {
        return factory.getLocalHome();
    }

    public Object getPrimaryKey() {
        return getEJBLocalObject().getPrimaryKey();
    }

    public EJBObject getEJBObject() {
        throw new IllegalStateException("The bean has no remote interface");
    }

    public EJBHome getEJBHome() {
        throw new IllegalStateException("The bean has no remote home");
    }
}
