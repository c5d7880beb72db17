/* Stand-in for JOnAS' EJB container: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.ejb.EJBException;

import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Holds the bean factories of the deployed module and the database connection. Bean calls are run one
 * at a time: the first preInvoke of a thread takes the container's lock, and its matching
 * postInvoke stores every loaded entity (each bean writes only what it dirtied) and lets go.
 * There are no transactions: every call is durable when it ends.
 */
public class JContainer {
    private static final ReentrantLock LOCK = new ReentrantLock();

    private final Map factories = new HashMap();
    private final Connection connection;

    public JContainer(Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return connection;
    }

    public void addBeanFactory(String ejbName, Object factory) {
        factories.put(ejbName, factory);
    }

    /** @return the factory of the bean of that ejb-name, or null */
    public Object getBeanFactory(String ejbName) {
        return factories.get(ejbName);
    }

    public List getEntityFactories() {
        List l = new ArrayList();
        for (Iterator it = factories.values().iterator(); it.hasNext();) {
            Object f = it.next();
            if (f instanceof JEntityFactory) {
                l.add(f);
            }
        }
        return l;
    }

    /** Stores every loaded entity instance of this container. */
    public void sync() {
        for (Iterator it = getEntityFactories().iterator(); it.hasNext();) {
            ((JEntityFactory) it.next()).storeInstances();
        }
    }

    static RequestCtx preInvoke() {
        LOCK.lock();
        return new RequestCtx();
    }

    static void postInvoke(JContainer container, RequestCtx rc) {
        try {
            if (LOCK.getHoldCount() == 1) {
                try {
                    container.sync();
                } catch (RuntimeException e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Cannot store the call's changes", e);
                    if (rc.sysExc == null) {
                        throw new EJBException("Cannot store the changes: " + e.getMessage());
                    }
                }
            }
        } finally {
            LOCK.unlock();
        }
    }
}
