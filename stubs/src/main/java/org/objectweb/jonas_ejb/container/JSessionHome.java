/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JSessionHome: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/** The remote home of a session bean; its subclass holds the create methods. */
public abstract class JSessionHome extends JHome {
    protected final JSessionFactory bf;

    public JSessionHome(SessionDesc dd, JSessionFactory bf) throws RemoteException {
        super(dd);
        this.bf = bf;
        bf.home = this;
    }

    protected boolean isStatelessSession() {
        return bf instanceof JStatelessFactory;
    }

    /**
     * A home call touches no bean instance, so it waits for no other call: remove(Handle) calls the
     * session object over RMI, on another thread that takes the container's turn.
     */
    public RequestCtx preInvoke(int txattr, String method) {
        return new RequestCtx();
    }

    public void postInvoke(RequestCtx rc) {
    }

    /** A session object has no primary key, so it cannot be removed by one (EJB 2.1, 6.3.2). */
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        throw new RemoveException("A session bean cannot be removed by primary key");
    }

    public abstract JSessionRemote createRemoteObject() throws RemoteException;
}
