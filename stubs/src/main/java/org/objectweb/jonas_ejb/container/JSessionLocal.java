/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JSessionLocal: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

/** The local object of one session object; its subclass forwards each call to the instance. */
public abstract class JSessionLocal {
    protected final JSessionFactory bf;
    protected JSessionSwitch bs;

    public JSessionLocal(JSessionFactory bf) {
        this.bf = bf;
    }

    public RequestCtx preInvoke(int txattr, String method) {
        return JContainer.preInvoke();
    }

    public void postInvoke(RequestCtx rc) {
        JContainer.postInvoke(bf.getContainer(), rc);
    }

    public EJBLocalHome getEJBLocalHome() {
        return (EJBLocalHome) bf.localHome;
    }

    /** A session object has no primary key (EJB 2.1, 6.9). */
    public Object getPrimaryKey() {
        throw new EJBException("A session object has no primary key");
    }

    /** All session objects of a stateless session bean's home are identical (EJB 2.1, 7.5.6). */
    public boolean isIdentical(EJBLocalObject o) {
        if (!(o instanceof JSessionLocal) || ((JSessionLocal) o).bf != bf) {
            return false;
        }
        return bf instanceof JStatelessFactory || ((JSessionLocal) o).bs == bs;
    }
}
