/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JSessionRemote: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * The remote object of one session object, exported to RMI when it is made; its subclass
 * forwards each call to the bean instance.
 */
public abstract class JSessionRemote extends UnicastRemoteObject {
    protected final JSessionFactory bf;
    protected JSessionSwitch bs;

    public JSessionRemote(JSessionFactory bf) throws RemoteException {
        this.bf = bf;
    }

    public RequestCtx preInvoke(int txattr, String method) {
        return JContainer.preInvoke();
    }

    public void postInvoke(RequestCtx rc) {
        JContainer.postInvoke(bf.getContainer(), rc);
    }

    public EJBHome getEJBHome() throws RemoteException {
        return (EJBHome) RemoteObject.toStub(bf.home);
    }

    public Handle getHandle() throws RemoteException {
        return new SessionHandle((EJBObject) RemoteObject.toStub(this));
    }

    /** A session object has no primary key (EJB 2.1, 6.9). */
    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key");
    }

    /** All session objects of a stateless session bean's home are identical (EJB 2.1, 7.5.6). */
    public boolean isIdentical(EJBObject o) throws RemoteException {
        if (o == null) {
            return false;
        }
        if (bf instanceof JStatelessFactory) {
            return getEJBHome().equals(o.getEJBHome());
        }
        return RemoteObject.toStub(this).equals(o);
    }

    /** A handle on a session object: it holds the object's stub. */
    static class SessionHandle implements Handle {
        private final EJBObject object;

        SessionHandle(EJBObject object) {
            this.object = object;
        }

        public EJBObject getEJBObject() {
            return object;
        }
    }
}
