/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JSessionFactory: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/** The factory of one session bean: makes its session objects (switches) and instances. */
public abstract class JSessionFactory {
    protected final JContainer container;
    protected final SessionDesc desc;
    JSessionHome home;
    JSessionLocalHome localHome;

    protected JSessionFactory(JContainer container, SessionDesc desc) {
        this.container = container;
        this.desc = desc;
    }

    public JContainer getContainer() {
        return container;
    }

    /** A new session object. */
    public JSessionSwitch createEJB() throws RemoteException {
        return new JSessionSwitch(this);
    }

    /** The instance that runs the calls of a session object. */
    abstract SessionBean getInstance();
}
