/*
 * Server-side remote entry point for the person facade session bean: each business method wraps a
 * call to the bean instance between preInvoke and postInvoke. preInvoke returns a RequestCtx whose
 * currTx is passed to bs.getICtx, and the object from getInstance is cast to PersonFacadeSession
 * and given the caller's arguments; its return value goes back unchanged. A RuntimeException or
 * Error is stored in reqctx.sysExc and rethrown wrapped in RemoteException, and a RemoteException
 * is stored and rethrown as is. Declared exceptions such as CreateException or FinderException
 * pass through without being recorded. postInvoke runs in finally after every call that gets past
 * preInvoke.
 */
package airline.interfaces;

import airline.ejb.PersonFacadeSession;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASPersonFacadeRemote extends JSessionRemote implements PersonFacade {
  
  /**
   * The session factory is passed straight to the superclass; this class keeps no state of its
   * own.
   */
  public JOnASPersonFacadeRemote(JSessionFactory sf) throws RemoteException {
    super(sf);
  }
  
  public PersonValue create(PersonLightValue $param_PersonLightValue_1) throws CreateException, NamingException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG,"");
    // preInvoke sits outside the try, so if it throws, no postInvoke runs for this call; every
    // business method here passes 3, while remove passes 0.
    RequestCtx reqctx = preInvoke(3, "");  
    try {
      // If the instance is not a PersonFacadeSession, the cast fails with ClassCastException,
      // which the RuntimeException clause below turns into a RemoteException.
      return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).create($param_PersonLightValue_1);
    }
    catch (RuntimeException e) {
// Recording the failure in reqctx before throwing makes it available to postInvoke, which receives
// the same reqctx in the finally block.
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
 finally {
  // This runs on success and on every exception, including application exceptions such as
  // CreateException, which no clause here catches and which are not recorded in sysExc.
  postInvoke(reqctx) ;
} 
 }
 
 public PersonValue create(String $param_String_1, String $param_String_2) throws CreateException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    // Both strings go to the bean's two-argument create in the order received.
    return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).create($param_String_1, $param_String_2);
  }
  catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
}

public PersonValue update(PersonLightValue $param_PersonLightValue_1) throws FinderException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    // update uses the same wrapping; a FinderException from the bean reaches the caller
    // unrecorded.
    return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).update($param_PersonLightValue_1);
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
 }

 /**
  * This method returns nothing, so the bean call is a plain statement; failures are still wrapped
  * the same way, and postInvoke still runs in finally.
  */
 public void removeEntity(PersonLightValue $param_PersonLightValue_1) throws RemoveException, FinderException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).removeEntity($param_PersonLightValue_1);
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
}
  
public Collection findAll() throws FinderException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    // The Collection from the bean is handed to the caller as is, with no copying or filtering
    // here.
    return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).findAll();
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
}

public PersonValue findByPrimaryKey(Integer $param_Integer_1) throws FinderException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    // The key is passed to the bean without any check here, so a null key is for the bean to
    // handle.
    return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).findByPrimaryKey($param_Integer_1);
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
}

public Collection findByFirstNameAndLastName(String $param_String_1, String $param_String_2) throws FinderException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).findByFirstNameAndLastName($param_String_1, $param_String_2);
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
}

public Collection findByFirstName(String $param_String_1) throws FinderException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).findByFirstName($param_String_1);
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
}


/**
 * Same wrapping as findByFirstName; only the bean method called differs.
 */
public Collection findByLastName(String $param_String_1) throws FinderException, NamingException, RemoteException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  RequestCtx reqctx = preInvoke(3, "");  
  try {
    return ((PersonFacadeSession)(bs.getICtx(reqctx.currTx).getInstance())).findByLastName($param_String_1);
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  postInvoke(reqctx) ;
} 
}
 

 public void remove() throws RemoteException, RemoveException {
  TraceEjb.interp.log(BasicLevel.DEBUG,"");
  // Unlike the business methods, remove passes 0 to preInvoke and calls no bean method.
  RequestCtx reqctx = preInvoke(0, "");  
  try {
    // setRemoved is called on the object that getICtx returns for the current transaction, not on
    // the bean instance; a failure here is wrapped like any bean failure.
    bs.getICtx(reqctx.currTx).setRemoved();
  }
catch (RuntimeException e) {
reqctx.sysExc = e;
throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
reqctx.sysExc = e;
throw new RemoteException("Error thrown by an enterprise Bean", e);
}
catch (RemoteException e) {
reqctx.sysExc = e;
throw e;
}
finally {
  // postInvoke runs for remove as well, with the same reqctx that a business call would pass.
  postInvoke(reqctx) ;
} 
}

}
