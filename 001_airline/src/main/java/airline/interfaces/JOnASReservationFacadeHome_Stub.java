/*
 * Client-side proxy for the reservation facade's home. Each of its five methods forwards a home
 * call (create, metadata, home handle and two forms of remove) to the remote object through the
 * inherited RemoteRef ref. A static initializer decides once per class load which RMI call style
 * to use: the reflective RemoteRef.invoke with a cached Method, or the operation-index protocol.
 * That protocol opens a RemoteCall, marshals arguments, reads the result and releases the call.
 * The operations table, the Method fields and useNewInvoke are shared static state read by every
 * method, and the class$ helper resolves the Class objects they need.
 */
package airline.interfaces;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public final class JOnASReservationFacadeHome_Stub extends RemoteStub implements ReservationFacadeHome, Remote, EJBHome {
    /**
     * Positions in this array are the operation numbers passed to newCall: create is 0,
     * getEJBMetaData 1, getHomeHandle 2, remove(Object) 3 and remove(Handle) 4. Reordering entries
     * without changing those indices would invoke the wrong remote method.
     */
    private static final Operation[] operations = { new Operation("airline.interfaces.ReservationFacade create()"), new Operation("javax.ejb.EJBMetaData getEJBMetaData()"), new Operation("javax.ejb.HomeHandle getHomeHandle()"), new Operation("void remove(java.lang.Object)"), new Operation("void remove(javax.ejb.Handle)") };
    /**
     * Sent with every operation-based call.
     */
    private static final long interfaceHash = 7066462971407796815L;
    private static final long serialVersionUID = 2L;
    /**
     * True only when the static probe finds the four-argument RemoteRef.invoke and all five Method
     * lookups succeed; every method checks it to choose its call path.
     */
    private static boolean useNewInvoke;
    /**
     * Reflective handles used only on the useNewInvoke path; they can stay null when the probe
     * fails.
     */
    private static Method $method_create_0;
    private static Method $method_getEJBMetaData_1;
    private static Method $method_getHomeHandle_2;
    private static Method $method_remove_3;
    private static Method $method_remove_4;
    /**
     * Class caches filled lazily by class$ inside the static initializer, so each name is resolved
     * at most once.
     */
    static Class class$java$rmi$server$RemoteRef;
    static Class class$java$rmi$Remote;
    static Class class$java$lang$reflect$Method;
    static Class array$Ljava$lang$Object;
    static Class class$airline$interfaces$ReservationFacadeHome;
    static Class class$javax$ejb$EJBHome;
    static Class class$java$lang$Object;
    static Class class$javax$ejb$Handle;

    static {
        try {
            // Probe for the reflective RemoteRef.invoke; fall back to the operation-based protocol if absent
            (class$java$rmi$server$RemoteRef != null ? class$java$rmi$server$RemoteRef : (class$java$rmi$server$RemoteRef = class$("java.rmi.server.RemoteRef"))).getMethod("invoke", class$java$rmi$Remote != null ? class$java$rmi$Remote : (class$java$rmi$Remote = class$("java.rmi.Remote")), class$java$lang$reflect$Method != null ? class$java$lang$reflect$Method : (class$java$lang$reflect$Method = class$("java.lang.reflect.Method")), array$Ljava$lang$Object != null ? array$Ljava$lang$Object : (array$Ljava$lang$Object = class$("[Ljava.lang.Object;")), Long.TYPE);
            // Set before the Method lookups, so a NoSuchMethodException from any of them also
            // lands in the catch and turns it back off.
            JOnASReservationFacadeHome_Stub.useNewInvoke = true;
            JOnASReservationFacadeHome_Stub.$method_create_0 = (class$airline$interfaces$ReservationFacadeHome != null ? class$airline$interfaces$ReservationFacadeHome : (class$airline$interfaces$ReservationFacadeHome = class$("airline.interfaces.ReservationFacadeHome"))).getMethod("create", new Class[0]);
            JOnASReservationFacadeHome_Stub.$method_getEJBMetaData_1 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[0]);
            JOnASReservationFacadeHome_Stub.$method_getHomeHandle_2 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[0]);
            JOnASReservationFacadeHome_Stub.$method_remove_3 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")));
            JOnASReservationFacadeHome_Stub.$method_remove_4 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
        } catch (NoSuchMethodException e) {
            // From here on every method uses the operations table with interfaceHash instead of
            // the reflective invoke.
            JOnASReservationFacadeHome_Stub.useNewInvoke = false;
        }
    }

    /**
     * Creates the stub without a RemoteRef; every method below dereferences ref.
     */
    public JOnASReservationFacadeHome_Stub() {
    }

    /**
     * Binds the stub to the remote reference that every method forwards through.
     */
    public JOnASReservationFacadeHome_Stub(final RemoteRef ref) {
        super(ref);
    }

    /**
     * Both paths cast the remote result to ReservationFacade; a result of another type fails with
     * ClassCastException, which passes through as a RuntimeException.
     */
    public ReservationFacade create() throws RemoteException, CreateException {
        try {
            if (JOnASReservationFacadeHome_Stub.useNewInvoke) {
                // There are no arguments, so null is passed as the argument array; the long is the
                // fixed method identifier supplied alongside the Method.
                final Object $result = this.ref.invoke(this, JOnASReservationFacadeHome_Stub.$method_create_0, null, 4339435803816954727L);
                return (ReservationFacade) $result;
            }
            // Opens operation 0; the call must be released by ref.done, which the finally block
            // guarantees even when reading the reply fails.
            final RemoteCall call = this.ref.newCall(this, JOnASReservationFacadeHome_Stub.operations, 0, interfaceHash);
            this.ref.invoke(call);
            try {
                final ObjectInput in = call.getInputStream();
                // The reply is read only after ref.invoke has completed the exchange.
                final Object $result = in.readObject();
                return (ReservationFacade) $result;
            } catch (IOException e) {
                // Both read failures surface as UnmarshalException, a RemoteException subclass, so
                // the outer catch rethrows it unwrapped.
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            // Runtime, remote and declared CreateException failures pass through unchanged; only
            // other checked exceptions are wrapped in UnexpectedException, so callers see just the
            // declared throws clause.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Follows the same pattern as create, using operation 1. Because no application exception is
     * declared, any checked exception other than RemoteException becomes UnexpectedException.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            if (JOnASReservationFacadeHome_Stub.useNewInvoke) {
                final Object $result = this.ref.invoke(this, JOnASReservationFacadeHome_Stub.$method_getEJBMetaData_1, null, 6217030353865232067L);
                return (EJBMetaData) $result;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASReservationFacadeHome_Stub.operations, 1, interfaceHash);
            this.ref.invoke(call);
            try {
                final ObjectInput in = call.getInputStream();
                final Object $result = in.readObject();
                return (EJBMetaData) $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Operation 2; the HomeHandle produced by the remote home is returned after the cast.
     */
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            if (JOnASReservationFacadeHome_Stub.useNewInvoke) {
                final Object $result = this.ref.invoke(this, JOnASReservationFacadeHome_Stub.$method_getHomeHandle_2, null, -8748260460775500658L);
                return (HomeHandle) $result;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASReservationFacadeHome_Stub.operations, 2, interfaceHash);
            this.ref.invoke(call);
            try {
                final ObjectInput in = call.getInputStream();
                final Object $result = in.readObject();
                return (HomeHandle) $result;
            } catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } catch (ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            } finally {
                this.ref.done(call);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Removes by primary key. The single argument travels in a one-element array on the reflective
     * path and is written to the call's output stream on the fallback path.
     */
    public void remove(final Object $param_Object_1) throws RemoteException, RemoveException {
        try {
            if (JOnASReservationFacadeHome_Stub.useNewInvoke) {
                this.ref.invoke(this, JOnASReservationFacadeHome_Stub.$method_remove_3, new Object[] { $param_Object_1 }, 4460578865329725433L);
                return;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASReservationFacadeHome_Stub.operations, 3, interfaceHash);
            try {
                // Arguments must be written before ref.invoke sends the call. A write failure
                // raises MarshalException, which the outer catch rethrows as a RemoteException.
                final ObjectOutput out = call.getOutputStream();
                out.writeObject($param_Object_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            // No return value is read, and ref.done follows the invoke to release the call.
            this.ref.invoke(call);
            this.ref.done(call);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            // A RemoveException from the remote side reaches the caller as is.
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Handle-based removal that mirrors remove(Object), but uses operation 4 and the Handle-typed
     * Method.
     */
    public void remove(final Handle $param_Handle_1) throws RemoteException, RemoveException {
        try {
            if (JOnASReservationFacadeHome_Stub.useNewInvoke) {
                this.ref.invoke(this, JOnASReservationFacadeHome_Stub.$method_remove_4, new Object[] { $param_Handle_1 }, 1121126102706750000L);
                return;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASReservationFacadeHome_Stub.operations, 4, interfaceHash);
            try {
                final ObjectOutput out = call.getOutputStream();
                out.writeObject($param_Handle_1);
            } catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            this.ref.done(call);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * Resolves a class by name for the lazy caches. A missing class becomes NoClassDefFoundError,
     * which, when thrown during static initialization, makes this stub class fail to initialize.
     */
    static Class class$(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
