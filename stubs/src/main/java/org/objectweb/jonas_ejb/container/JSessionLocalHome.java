/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JSessionLocalHome: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/** The local home of a session bean; its subclass holds the create methods. */
public abstract class JSessionLocalHome {
    protected final JSessionFactory bf;

    public JSessionLocalHome(SessionDesc dd, JSessionFactory bf) {
        this.bf = bf;
        bf.localHome = this;
    }

    public RequestCtx preInvoke(int txattr, String method) {
        return JContainer.preInvoke();
    }

    public void postInvoke(RequestCtx rc) {
        JContainer.postInvoke(bf.getContainer(), rc);
    }

    /** A session object has no primary key, so it cannot be removed by one (EJB 2.1, 6.3.2). */
    public void remove(Object primaryKey) throws RemoveException {
        throw new RemoveException("A session bean cannot be removed by primary key");
    }

    public abstract JSessionLocal createLocalObject();
}
