/* Stand-in for JOnAS' session context: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;
import javax.xml.rpc.handler.MessageContext;

/** The context of a session bean instance, seen from one session object (or none). */
public class JSessionContext implements SessionContext {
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

    public Properties getEnvironment() {
        throw new EJBException("Use java:comp/env");
    }

    public Identity getCallerIdentity() {
        throw new IllegalStateException("No security");
    }

    public Principal getCallerPrincipal() {
        throw new IllegalStateException("No security");
    }

    public boolean isCallerInRole(Identity role) {
        throw new IllegalStateException("No security");
    }

    public boolean isCallerInRole(String role) {
        throw new IllegalStateException("No security");
    }

    public UserTransaction getUserTransaction() {
        throw new IllegalStateException("Container managed transactions");
    }

    public void setRollbackOnly() {
        throw new IllegalStateException("No transaction");
    }

    public boolean getRollbackOnly() {
        throw new IllegalStateException("No transaction");
    }

    public TimerService getTimerService() {
        throw new IllegalStateException("No timer service");
    }
}
