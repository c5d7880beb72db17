/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JHome: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

import org.objectweb.jonas_ejb.deployment.api.BeanDesc;

/** A remote home, exported to RMI when it is made; its clients reach it through its _Stub. */
public abstract class JHome extends UnicastRemoteObject {
    protected final BeanDesc dd;

    protected JHome(BeanDesc dd) throws RemoteException {
        this.dd = dd;
    }

    protected abstract boolean isStatelessSession();

    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            ClassLoader cl = getClass().getClassLoader();
            return new MetaData((EJBHome) RemoteObject.toStub(this), Class.forName(dd.home, false, cl),
                Class.forName(dd.remote, false, cl),
                dd.primKeyClass == null ? null : Class.forName(dd.primKeyClass, false, cl), isStatelessSession());
        } catch (ClassNotFoundException e) {
            throw new RemoteException("Cannot describe the bean " + dd.ejbName, e);
        }
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        return new Handle((EJBHome) RemoteObject.toStub(this));
    }

    /** What EJBMetaData tells of a session bean; its home is a stub. */
    static class MetaData implements EJBMetaData, Serializable {
        private final EJBHome home;
        private final Class homeClass;
        private final Class remoteClass;
        private final Class pkClass;
        private final boolean stateless;

        MetaData(EJBHome home, Class homeClass, Class remoteClass, Class pkClass, boolean stateless) {
            this.home = home;
            this.homeClass = homeClass;
            this.remoteClass = remoteClass;
            this.pkClass = pkClass;
            this.stateless = stateless;
        }

        public EJBHome getEJBHome() {
            return home;
        }

        public Class getHomeInterfaceClass() {
            return homeClass;
        }

        public Class getRemoteInterfaceClass() {
            return remoteClass;
        }

        public Class getPrimaryKeyClass() {
            return pkClass;
        }

        public boolean isSession() {
            return pkClass == null;
        }

        public boolean isStatelessSession() {
            return stateless;
        }
    }

    /** A handle on a home: it holds the home's stub. */
    static class Handle implements HomeHandle {
        private final EJBHome home;

        Handle(EJBHome home) {
            this.home = home;
        }

        public EJBHome getEJBHome() {
            return home;
        }
    }
}
