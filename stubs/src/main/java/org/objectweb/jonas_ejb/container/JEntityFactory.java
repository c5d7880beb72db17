/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JEntityFactory: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EntityBean;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jorm.naming.api.PName;

/**
 * The factory of one entity bean: makes its instances and contexts, and holds in memory one
 * switch per entity, by name (PName).
 */
public abstract class JEntityFactory {
    protected JContainer container;
    protected EntityDesc desc;
    private JEntityLocalHome localHome;
    private final Map switches = new LinkedHashMap();

    public void setContainer(JContainer container, EntityDesc desc) {
        this.container = container;
        this.desc = desc;
    }

    public void setLocalHome(JEntityLocalHome localHome) {
        this.localHome = localHome;
    }

    public EJBLocalHome getLocalHome() {
        return (EJBLocalHome) localHome;
    }

    /** Entity beans of this module have local homes only. */
    public EJBHome getHome() {
        return null;
    }

    public JContainer getContainer() {
        return container;
    }

    public EntityDesc getDesc() {
        return desc;
    }

    /** A new switch, bound to no entity yet. */
    public abstract JEntitySwitch getJEntitySwitch();

    /** A context holding a new bean instance. */
    public JEntityContext getJContext() throws java.rmi.RemoteException {
        try {
            EntityBean bean = (EntityBean) Class.forName(desc.ejbClass, true, getClass().getClassLoader())
                .getDeclaredConstructor().newInstance();
            JEntityContext ec = new JEntityContext(this, bean);
            bean.setEntityContext(ec);
            return ec;
        } catch (ReflectiveOperationException e) {
            throw new EJBException("Cannot make an instance of " + desc.ejbClass, e);
        }
    }

    public void releaseJContext(JEntityContext ec) {
    }

    /** @return the switch of the entity of that name, or null when none is in memory */
    public synchronized JEntitySwitch existEJB(PName pn) {
        return (JEntitySwitch) switches.get(pn);
    }

    public synchronized void bindEJB(PName pn, JEntitySwitch jes) {
        jes.setPrimaryKey(pn);
        switches.put(pn, jes);
    }

    /** The switch of the entity of that name, made and bound when none is in memory. */
    public synchronized JEntitySwitch getEJB(Object pn) {
        JEntitySwitch jes = existEJB((PName) pn);
        if (jes == null) {
            jes = getJEntitySwitch();
            bindEJB((PName) pn, jes);
        }
        return jes;
    }

    synchronized void removeEJB(JEntitySwitch jes) {
        switches.remove(jes.getPrimaryKey());
    }

    /** Nothing: the finder's query (MedorFactory.evaluate) first stores what is still in memory. */
    public void syncForFind(Object tx) {
    }

    /** Lets each loaded instance store itself: it writes only when it was changed. */
    void storeInstances() {
        ArrayList all;
        synchronized (this) {
            all = new ArrayList(switches.values());
        }
        for (Iterator it = all.iterator(); it.hasNext();) {
            ((JEntitySwitch) it.next()).store();
        }
    }
}
