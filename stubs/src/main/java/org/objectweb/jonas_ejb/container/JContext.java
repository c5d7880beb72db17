/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JContext: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBContext;
import javax.ejb.EJBException;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

/**
 * What the contexts of all beans answer alike: the stand-in has no security, no transactions and
 * no timers, and the environment is read through java:comp/env.
 */
abstract class JContext implements EJBContext {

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
