/*
 * Exposes the FlightFacade home to remote clients. create asks createEJB for a new session and
 * returns its remote view. remove discards a session through its handle. createRemoteObject builds
 * the object that carries business calls. Each invocation runs between preInvoke and postInvoke;
 * runtime failures are recorded on the request context and rethrown as RemoteException.
 */
package airline.interfaces;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASFlightFacadeHome extends JSessionHome implements FlightFacadeHome {
	public static final String JONAS_VERSION = "3.3.1";
	public JOnASFlightFacadeHome(SessionDesc p_dd, JSessionFactory p_bf) throws RemoteException {
		super(p_dd, p_bf);
	}
	public airline.interfaces.FlightFacade create() throws javax.ejb.CreateException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;
 JSessionSwitch jss=null;
 
 // jctx is set before the try so every catch can record sysExc and the finally can hand it to
 // postInvoke; if preInvoke itself throws, postInvoke is not called.
 jctx=preInvoke(0 , ""); 
 try {
  jss=((JSessionFactory) bf).createEJB();
 } catch (RuntimeException e) {
  jctx.sysExc=e;
  throw new RemoteException("RuntimeException thrown by an enterprise Bean",e);
 } catch (Error e) {
  jctx.sysExc=e;
  throw new RemoteException("Error thrown by an enterprise Bean",e);
 } catch (RemoteException e) {
  jctx.sysExc=e;
  throw e;
 } finally {
  postInvoke(jctx);
 }

 // getRemote runs after postInvoke has finished, and is reached only when createEJB returned
 // without throwing.
 return((FlightFacade) jss.getRemote() );
	}
	public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, 
			javax.ejb.RemoveException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(0 , ""); 
 try {
  // A null handle raises NullPointerException here, which becomes RemoteException; a
  // RemoveException passes through unwrapped.
  handle.getEJBObject().remove();
 } catch (RuntimeException e) {
  jctx.sysExc=e;
  throw new RemoteException("RuntimeException thrown by an enterprise Bean",e);
 } catch (Error e) {
  jctx.sysExc=e;
  throw new RemoteException("Error thrown by an enterprise Bean",e);
 } catch (RemoteException e) {
  jctx.sysExc=e;
  throw e;
 } finally {
  postInvoke(jctx);
 }

	}
	/**
	 * Creates the remote object of this stateless session bean.
	 *
	 * @throws RemoteException On remote communication error
	 */
	public JSessionRemote createRemoteObject() throws RemoteException {
		// Builds a new remote object on each call; the cast throws ClassCastException if bf is not
		// a JStatelessFactory.
		return new JOnASFlightFacadeRemote((JStatelessFactory) bf);
	}
}
