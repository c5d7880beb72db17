/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JSessionSwitch: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.EJBException;

/** One session object: its remote and local objects, until it is removed. */
public class JSessionSwitch {
    private final JSessionFactory factory;
    private JSessionRemote remote;
    private JSessionLocal local;
    private boolean removed;

    JSessionSwitch(JSessionFactory factory) {
        this.factory = factory;
    }

    public synchronized Object getRemote() {
        if (remote == null) {
            try {
                remote = factory.home.createRemoteObject();
            } catch (RemoteException e) {
                throw new EJBException("Cannot make the remote object", e);
            }
            remote.bs = this;
        }
        return remote;
    }

    public synchronized Object getLocal() {
        if (local == null) {
            local = factory.localHome.createLocalObject();
            local.bs = this;
        }
        return local;
    }

    /**
     * The tx argument is ignored, and each call gets a new context on the factory's shared
     * instance; a stateful session object in JOnAS keeps one instance of its own instead.
     */
    public JSessionContext getICtx(Object tx) throws RemoteException {
        if (removed) {
            throw new NoSuchObjectException("The session object has been removed");
        }
        return new JSessionContext(factory, this);
    }

    synchronized void setRemoved() {
        removed = true;
        if (remote != null) {
            try {
                UnicastRemoteObject.unexportObject(remote, true);
            } catch (NoSuchObjectException e) {
                // not exported any more: nothing to do
            }
        }
    }
}
