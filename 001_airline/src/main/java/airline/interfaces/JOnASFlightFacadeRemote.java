/*
 * Carries client calls to a FlightFacade session and runs each one inside the container's request
 * bracket. Every business method logs, calls preInvoke to obtain a RequestCtx, takes the bean
 * instance from the context for that request's transaction, casts it to FlightFacadeSession and
 * delegates with the same arguments. Runtime exceptions and errors are stored in sysExc and
 * surfaced as RemoteException, and postInvoke runs on every exit. remove never reaches the bean;
 * it only marks the context as removed.
 */
package airline.interfaces;

import airline.ejb.FlightFacadeSession;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASFlightFacadeRemote extends JSessionRemote implements FlightFacade {
	/**
	 * JOnASFlightFacadeHome.createRemoteObject builds these objects, passing a JStatelessFactory.
	 */
	public JOnASFlightFacadeRemote(JSessionFactory p_bf) throws RemoteException {
		super(p_bf);
	}
	public airline.interfaces.FlightValue create(airline.interfaces.FlightLightValue $param_FlightLightValue_1) throws javax.ejb.CreateException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 // Each business method passes 3 to preInvoke, while remove passes 0; because jctx is assigned
 // outside the try, a failing preInvoke skips postInvoke.
 jctx=preInvoke(3 , ""); 
 try {
  // The context is looked up again on every call through jctx.currTx, so this object holds no bean
  // instance between calls.
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).create($param_FlightLightValue_1);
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
	public airline.interfaces.FlightValue create(java.lang.String $param_String_1, java.sql.Timestamp $param_Timestamp_2, java.sql.Timestamp $param_Timestamp_3) throws javax.ejb.CreateException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 try {
  // The three arguments go to the bean's matching create overload in the same order, unchanged.
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).create($param_String_1, $param_Timestamp_2, $param_Timestamp_3);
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
	public airline.interfaces.FlightValue update(airline.interfaces.FlightLightValue $param_FlightLightValue_1) throws javax.ejb.FinderException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 try {
  // FinderException from the bean passes through unwrapped, like the other declared checked
  // exceptions.
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).update($param_FlightLightValue_1);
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
	public void removeEntity(airline.interfaces.FlightLightValue $param_FlightLightValue_1) throws javax.ejb.RemoveException, javax.ejb.FinderException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 // The bean's checked exceptions, including RemoveException and FinderException, leave unwrapped;
 // postInvoke still runs in finally.
 try {
  ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).removeEntity($param_FlightLightValue_1);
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
	public java.util.Collection findAll() throws javax.ejb.FinderException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 try {
  // The Collection is returned exactly as the bean produced it; postInvoke still runs after the
  // return value has been computed.
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).findAll();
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
	public airline.interfaces.FlightValue findByPrimaryKey(java.lang.Integer $param_Integer_1) throws javax.ejb.FinderException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 try {
  // A null key is passed to the bean unchanged; any RuntimeException the bean raises for it
  // becomes RemoteException.
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).findByPrimaryKey($param_Integer_1);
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
	public java.util.Collection findByName(java.lang.String $param_String_1) throws javax.ejb.FinderException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 try {
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).findByName($param_String_1);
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
	public java.util.Collection findByDepartureUtc(java.sql.Timestamp $param_Timestamp_1) throws javax.ejb.FinderException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 try {
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).findByDepartureUtc($param_Timestamp_1);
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
	public java.util.Collection findByArrivalUtc(java.sql.Timestamp $param_Timestamp_1) throws javax.ejb.FinderException, javax.naming.NamingException, java.rmi.RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 jctx=preInvoke(3 , ""); 
 try {
  return ((FlightFacadeSession) bs.getICtx(jctx.currTx).getInstance() ).findByArrivalUtc($param_Timestamp_1);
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
	public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx jctx=null;

 // Unlike the business methods, remove passes 0 to preInvoke and only calls setRemoved on the
 // context; no FlightFacadeSession method runs.
 jctx=preInvoke(0 , ""); 
 try {
  bs.getICtx(jctx.currTx).setRemoved(); 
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
}
