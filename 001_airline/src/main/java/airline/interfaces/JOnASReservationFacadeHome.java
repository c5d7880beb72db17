/*
 * Serves as the remote home for ReservationFacade session objects. create asks the container's
 * session factory for a new session switch and returns its remote reference, and remove destroys
 * the object behind a handle. Both calls run between preInvoke and postInvoke, with postInvoke in
 * a finally block so it runs on success and on failure. Runtime exceptions and errors are recorded
 * in the request context's sysExc and rethrown wrapped in RemoteException. createRemoteObject
 * supplies the remote object built from the same factory, held in bf.
 */
package airline.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Remote home of the ReservationFacade session bean. Failures are reported as RemoteException
 * rather than EJBException, as remote calls require.
 */
public class JOnASReservationFacadeHome extends JSessionHome implements ReservationFacadeHome{

    /**
     * Static Attributes
     */
    public final static String JONAS_VERSION = "3.3.1";

   /**
     * Constructor
     */
    public JOnASReservationFacadeHome (
            SessionDesc desc,
            JSessionFactory myO)
       throws java.rmi.RemoteException
    {
        // The base class keeps the factory as bf, which the methods below cast to reach the
        // container.
        super(desc, myO);
    }

    public ReservationFacade create ()
      throws CreateException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // The request context returned here must be handed back to postInvoke, and setting sysExc
        // on it marks the call as failed by a system exception.
        RequestCtx rc = preInvoke(0, "");
        JSessionSwitch jss= null;
        try {
            // createEJB yields the switch whose remote object is returned at the end.
            jss = ((JSessionFactory) bf).createEJB();
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new RemoteException("Error thrown by an enterprise Bean", ex);
        } catch (java.rmi.RemoteException ex) {
            // A RemoteException already has the form remote callers expect, so it is only recorded
            // and rethrown unchanged.
            rc.sysExc = ex;
            throw ex;
        } finally {
            postInvoke(rc);
        }
        // This runs after postInvoke, and jss is non-null here because every failure path above
        // throws.
        return (ReservationFacade) jss.getRemote();
    }

  /**
   * Removes the session object referenced by the handle.
   * @param handle handle of the session object
   */
    public void remove (Handle handle)
            throws java.rmi.RemoteException, RemoveException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx rc = preInvoke(0, "");
        try {
            // Removal goes through the EJB object reached from the handle, not through this home
            // directly.
            handle.getEJBObject().remove();
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new RemoteException("Error thrown by an enterprise Bean", ex);
        } catch (java.rmi.RemoteException ex) {
            rc.sysExc = ex;
            throw ex;
        } finally {
            postInvoke(rc);
        }
    }

    public JSessionRemote createRemoteObject ()
    throws RemoteException
    {
      // Here bf is cast to JStatelessFactory, whereas create casts the same field to
      // JSessionFactory.
      return new JOnASReservationFacadeRemote((JStatelessFactory) bf);
    }
}
