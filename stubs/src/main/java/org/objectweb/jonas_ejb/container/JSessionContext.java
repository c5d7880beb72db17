/* Stand-in for JOnAS' session context: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionContext;
import javax.xml.rpc.handler.MessageContext;

/** The context of a session bean instance, seen from one session object (or none). */
public class JSessionContext extends JContext implements SessionContext {
    private final JSessionFactory factory;
    private final JSessionSwitch jss;

    JSessionContext(JSessionFactory factory, JSessionSwitch jss) {
        this.factory = factory;
        this.jss = jss;
    }

    public Object getInstance() {
        return factory.getInstance();
    }

    /** Ends the session object; the pooled instance stays for the others. */
    public void setRemoved() {
        jss.setRemoved();
    }

    public EJBObject getEJBObject() {
        return (EJBObject) jss.getRemote();
    }

    public EJBLocalObject getEJBLocalObject() {
        return (EJBLocalObject) jss.getLocal();
    }

    public EJBHome getEJBHome() {
        return (EJBHome) factory.home;
    }

    public EJBLocalHome getEJBLocalHome() {
        return (EJBLocalHome) factory.localHome;
    }

    public MessageContext getMessageContext() {
        throw new IllegalStateException("Not a web service endpoint");
    }
}
