/*
 * Client-side RMI stub for the person facade home: each of its five methods forwards one home call
 * over the inherited remote reference `ref` and returns the server's result. The static
 * initializer picks one of two call styles, once per class load. If the four-argument
 * RemoteRef.invoke is available, a call passes the cached reflective Method, its arguments and a
 * per-method hash. Otherwise it opens a RemoteCall by index into `operations` with
 * `interfaceHash`, writes any arguments to the call's stream, invokes, reads any return value and
 * releases the call with done. Runtime, remote and declared application exceptions reach the
 * caller unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package airline.interfaces;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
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

public final class JOnASPersonFacadeHome_Stub extends RemoteStub implements PersonFacadeHome, Remote, EJBHome {
  
  /**
   * Sent with every newCall on the operation-array path.
   */
  private static final long interfaceHash = 1158202764906573760L;

  private static final long serialVersionUID = 2;
  
  /**
   * Set only by the static initializer when the reflective invoke is available, and read only on
   * that path; each name's numeric suffix is that method's index in `operations`.
   */
  private static java.lang.reflect.Method $method_create_0;
  private static java.lang.reflect.Method $method_getEJBMetaData_1;
  private static java.lang.reflect.Method $method_getHomeHandle_2;
  private static java.lang.reflect.Method $method_remove_3;
  private static java.lang.reflect.Method $method_remove_4;

  private static boolean useNewInvoke;
  
  // Uses the reflective invoke when RemoteRef supports it, otherwise falls back to the operation-based calls
  static {
    try {
      // The returned Method is discarded; the lookup only tests whether RemoteRef declares
      // invoke(Remote, Method, Object[], long), and it throws NoSuchMethodException if it does
      // not.
      java.rmi.server.RemoteRef.class.getMethod("invoke",
	  new java.lang.Class[] {
	      java.rmi.Remote.class,
	      java.lang.reflect.Method.class,
	      java.lang.Object[].class,
	      long.class});
      useNewInvoke = true;
      // These lookups run after the flag is set, so a NoSuchMethodException from any of them still
      // resets useNewInvoke to false and selects the operation-based calls.
      $method_create_0 = PersonFacadeHome.class.getMethod("create", new java.lang.Class[] {});
      $method_getEJBMetaData_1 = EJBHome.class.getMethod("getEJBMetaData", new java.lang.Class[] {});
      $method_getHomeHandle_2 = EJBHome.class.getMethod("getHomeHandle", new java.lang.Class[] {});
      $method_remove_3 = EJBHome.class.getMethod("remove", new java.lang.Class[] {java.lang.Object.class});
      $method_remove_4 = EJBHome.class.getMethod("remove", new java.lang.Class[] {javax.ejb.Handle.class});
    } catch (java.lang.NoSuchMethodException e) {
      useNewInvoke = false;
    }
  }
  
  // Constructors
  
  public JOnASPersonFacadeHome_Stub() {
    super();
  }
  
  public JOnASPersonFacadeHome_Stub(RemoteRef ref) {
    super(ref);
  }
  
  // EJBHome methods
  
  public void remove(Handle $param_Handle_1) throws RemoteException, RemoveException {
    try {
      if (useNewInvoke) {
	// The long is the hash that identifies this overload to the server, so the two remove methods
	// differ only in their Method and hash.
	ref.invoke(this, $method_remove_4, new java.lang.Object[] {$param_Handle_1}, 1121126102706750000L);
      } else {
	// Index 4 must match the position of "void remove(javax.ejb.Handle)" in `operations`;
	// reordering that array without changing these indexes would send calls to the wrong method.
	RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
	try {
	  ObjectOutput out = call.getOutputStream();
	  out.writeObject($param_Handle_1);
	} catch (IOException e) {
	  throw new MarshalException("error marshalling arguments", e);
	}
	// A void method reads nothing back, so done follows invoke directly to release the call.
	ref.invoke(call);
	ref.done(call);
      }
    } catch (RuntimeException e) {
      // RuntimeException, RemoteException and RemoveException must be caught before Exception so
      // that they pass through unwrapped; any other checked exception becomes UnexpectedException.
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void remove(Object $param_Object_1) throws RemoteException, RemoveException {
    try {
      if (useNewInvoke) {
	ref.invoke(this, $method_remove_3, new java.lang.Object[] {$param_Object_1}, 4460578865329725433L);
      } else {
	// Index 3 selects "void remove(java.lang.Object)".
	RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
	try {
	  ObjectOutput out = call.getOutputStream();
	  out.writeObject($param_Object_1);
	} catch (IOException e) {
	  throw new MarshalException("error marshalling arguments", e);
	}
	ref.invoke(call);
	ref.done(call);
      }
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

  public HomeHandle getHomeHandle() throws RemoteException {
    try {
      if (useNewInvoke) {
	// A method without parameters passes null instead of an empty array; a result of the wrong
	// type fails the cast with ClassCastException, which is rethrown unchanged.
	Object $result = ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);
	return ((HomeHandle) $result);
      } else {
	RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
	// invoke must come before getInputStream, because the return value is read from the reply; the
	// finally releases the call whether reading succeeds or fails.
	ref.invoke(call);
	try {
	  ObjectInput in = call.getInputStream();
	  Object $result = in.readObject();
	  return ((HomeHandle) $result);
	} catch (IOException e) {
	  // UnmarshalException is a RemoteException, so stream and class-loading failures in the reply
	  // pass through the outer catch unchanged.
	  throw new UnmarshalException("error unmarshalling return", e);
	} catch (ClassNotFoundException e) {
	  throw new UnmarshalException("error unmarshalling return", e);
	} finally {
	  ref.done(call);
	}
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public EJBMetaData getEJBMetaData() throws RemoteException {
    try {
      if (useNewInvoke) {
	Object $result = ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);
	return ((EJBMetaData) $result);
      } else {
	RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
	ref.invoke(call);
	try {
	  ObjectInput in = call.getInputStream();
	  Object $result = in.readObject();
	  return ((EJBMetaData) $result);
	} catch (IOException e) {
	  throw new UnmarshalException("error unmarshalling return", e);
	} catch (ClassNotFoundException e) {
	  throw new UnmarshalException("error unmarshalling return", e);
	} finally {
	  ref.done(call);
	}
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  // End of EJBHome methods
  
  
  // PersonFacadeHome methods
  
  public PersonFacade create() throws RemoteException, CreateException {
    try {
      if (useNewInvoke) {
	Object $result = ref.invoke(this, $method_create_0, null, -8661315701202058993L);
	return ((PersonFacade) $result);
      } else {
	// Index 0 selects "airline.interfaces.PersonFacade create()"; the reply is read and cast the
	// same way as in getHomeHandle.
	RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
	ref.invoke(call);
	try {
	  ObjectInput in = call.getInputStream();
	  Object $result = in.readObject();
	  return ((PersonFacade) $result);
	} catch (IOException e) {
	  throw new UnmarshalException("error unmarshalling return", e);
	} catch (ClassNotFoundException e) {
	  throw new UnmarshalException("error unmarshalling return", e);
	} finally {
	  ref.done(call);
	}
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (CreateException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  // End of PersonFacadeHome methods
  
  
  private static final Operation[] operations = {
    new Operation("airline.interfaces.PersonFacade create()"),
    new Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
    new Operation("javax.ejb.HomeHandle getHomeHandle()"),
    new Operation("void remove(java.lang.Object)"),
    new Operation("void remove(javax.ejb.Handle)")
  };

}
