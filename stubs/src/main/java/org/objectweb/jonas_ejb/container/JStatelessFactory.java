/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JStatelessFactory: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/**
 * The factory of a stateless session bean. Calls run one at a time, so one pooled instance serves
 * every session object; it is made (setSessionContext, ejbCreate) on first use.
 */
public class JStatelessFactory extends JSessionFactory {
    private SessionBean instance;

    public JStatelessFactory(JContainer container, SessionDesc desc) {
        super(container, desc);
    }

    synchronized SessionBean getInstance() {
        if (instance == null) {
            try {
                SessionBean bean = (SessionBean) Class.forName(desc.ejbClass, true, getClass().getClassLoader())
                    .getDeclaredConstructor().newInstance();
                bean.setSessionContext(new JSessionContext(this, null));
                bean.getClass().getMethod("ejbCreate").invoke(bean);
                instance = bean;
            } catch (ReflectiveOperationException | java.rmi.RemoteException e) {
                throw new EJBException("Cannot make an instance of " + desc.ejbClass, e);
            }
        }
        return instance;
    }
}
