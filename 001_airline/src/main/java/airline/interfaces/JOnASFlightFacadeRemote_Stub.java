/*
 * Acts as the client-side proxy for a remote flight facade: every FlightFacade and EJBObject
 * method is forwarded over Java RMI through the inherited RemoteRef ref, and the reply is handed
 * back to the caller. A static initializer decides once, for the whole class, which of two call
 * styles to use, and caches the reflective Method objects that the reflective style needs. With
 * useNewInvoke set, each method makes one RemoteRef.invoke call that carries the Method, the
 * argument array and a per-method hash. Otherwise it opens a RemoteCall by index into the
 * operations table, writes the arguments, invokes, reads the result and releases the call with
 * done. Every method ends with the same catch chain, which passes runtime, remote and declared
 * application exceptions through and wraps any other checked exception in UnexpectedException.
 */
package airline.interfaces;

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
import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * Final, and it both extends RemoteStub and implements the facade interfaces, so a caller typed
 * against FlightFacade or EJBObject can use this proxy directly. Apart from the inherited ref, all
 * state lives in static fields shared by every instance.
 */
public final class JOnASFlightFacadeRemote_Stub
    extends RemoteStub
    implements FlightFacade, Remote, EJBObject
{
    /**
     * Operation table for the stream-based call style: the int passed to ref.newCall is an index
     * into this array, so index 1 is the three-argument create and index 13 is update. Entries run
     * in name order. Inserting or moving one would shift every later index and send calls under
     * the wrong operation, so each method's index must change together with the array.
     */
    private static final Operation[] operations
	= new Operation[] {
	    new Operation("airline.interfaces.FlightValue create(airline.interfaces.FlightLightValue)"),
	    new Operation("airline.interfaces.FlightValue create(java.lang.String, java.sql.Timestamp, java.sql.Timestamp)"),
	    new Operation("java.util.Collection findAll()"),
	    new Operation("java.util.Collection findByArrivalUtc(java.sql.Timestamp)"),
	    new Operation("java.util.Collection findByDepartureUtc(java.sql.Timestamp)"),
	    new Operation("java.util.Collection findByName(java.lang.String)"),
	    new Operation("airline.interfaces.FlightValue findByPrimaryKey(java.lang.Integer)"),
	    new Operation("javax.ejb.EJBHome getEJBHome()"),
	    new Operation("javax.ejb.Handle getHandle()"),
	    new Operation("java.lang.Object getPrimaryKey()"),
	    new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
	    new Operation("void remove()"),
	    new Operation("void removeEntity(airline.interfaces.FlightLightValue)"),
	    new Operation("airline.interfaces.FlightValue update(airline.interfaces.FlightLightValue)")
	};
    
    /**
     * Passed with every stream-based newCall together with the operation index; the reflective
     * path does not use it and sends a per-method hash instead.
     */
    private static final long interfaceHash = 7133369150332947884L;
    
    /**
     * RemoteStub is serializable, so this stub can be written to a stream and passed to another
     * VM; the fixed value keeps the class version of the serialized form stable.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Set only by the static initializer and read by every remote method to pick the call style;
     * false means the newCall, invoke, done sequence is used and the cached Method fields are
     * never read.
     */
    private static boolean useNewInvoke;
    /**
     * Method objects for the reflective invoke, one per remote operation, filled in by the static
     * block; each numeric suffix matches that operation's index in operations. They stay null, or
     * partly filled, when useNewInvoke ends up false.
     */
    private static java.lang.reflect.Method $method_createLightValue_0;
    private static java.lang.reflect.Method $method_create_1;
    private static java.lang.reflect.Method $method_findAll_2;
    private static java.lang.reflect.Method $method_findByArrivalUtc_3;
    private static java.lang.reflect.Method $method_findByDepartureUtc_4;
    private static java.lang.reflect.Method $method_findByName_5;
    private static java.lang.reflect.Method $method_findByPrimaryKey_6;
    private static java.lang.reflect.Method $method_getEJBHome_7;
    private static java.lang.reflect.Method $method_getHandle_8;
    private static java.lang.reflect.Method $method_getPrimaryKey_9;
    private static java.lang.reflect.Method $method_isIdentical_10;
    private static java.lang.reflect.Method $method_remove_11;
    private static java.lang.reflect.Method $method_removeEntity_12;
    private static java.lang.reflect.Method $method_update_13;
    
    /**
     * Lazily cached Class objects: each is loaded through classForName the first time a ternary in
     * the static block finds it null and is reused afterwards, so a class named many times is
     * looked up once.
     */
    @SuppressWarnings("rawtypes")
	static Class remoteRefClass;
    @SuppressWarnings("rawtypes")
	static Class remoteClass;
    @SuppressWarnings("rawtypes")
	static Class methodClass;
    @SuppressWarnings("rawtypes")
	static Class objectArrayClass;
    /**
     * Same caching for the declaring and parameter types of the facade methods; timestampClass,
     * for example, is resolved by its first use in the three-argument create lookup and reused by
     * the three that follow.
     */
    static Class flightFacadeClass;
    static Class flightLightValueClass;
    static Class stringClass;
    static Class timestampClass;
    static Class integerClass;
    static Class ejbObjectClass;
    
    static {
	// A NoSuchMethodException from any getMethod in this block lands in the catch below. The
	// reflective style is therefore used only if the four-argument RemoteRef.invoke exists and
	// every facade and EJBObject method is found.
	try {
	    // Throws NoSuchMethodException on runtimes without the reflective invoke
	    (remoteRefClass == null
	     ? (remoteRefClass =
		classForName("java.rmi.server.RemoteRef"))
	     : remoteRefClass).getMethod("invoke", new java.lang.Class[] {(remoteClass == null ? (remoteClass = classForName("java.rmi.Remote")) : remoteClass), (methodClass == null ? (methodClass = classForName("java.lang.reflect.Method")) : methodClass), (objectArrayClass == null ? (objectArrayClass = classForName("[Ljava.lang.Object;")) : objectArrayClass), long.class});
	    // Set before the Method lookups, yet still cleared by the catch if one of those lookups
	    // fails, so a partly filled set of Method fields is never used.
	    useNewInvoke = true;
	    // Picks the single-argument create by its FlightLightValue parameter type; the two create
	    // overloads are told apart only by these parameter arrays.
	    $method_createLightValue_0 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("create", new java.lang.Class[] {(flightLightValueClass == null ? (flightLightValueClass = classForName("airline.interfaces.FlightLightValue")) : flightLightValueClass)});
	    // Timestamp appears twice because getMethod matches parameter types by position and count;
	    // a wrong or missing entry would throw NoSuchMethodException and switch the whole class to
	    // the stream-based style.
	    $method_create_1 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("create", new java.lang.Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), (timestampClass == null ? (timestampClass = classForName("java.sql.Timestamp")) : timestampClass), (timestampClass == null ? (timestampClass = classForName("java.sql.Timestamp")) : timestampClass)});
	    $method_findAll_2 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("findAll", new java.lang.Class[] {});
	    $method_findByArrivalUtc_3 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("findByArrivalUtc", new java.lang.Class[] {(timestampClass == null ? (timestampClass = classForName("java.sql.Timestamp")) : timestampClass)});
	    $method_findByDepartureUtc_4 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("findByDepartureUtc", new java.lang.Class[] {(timestampClass == null ? (timestampClass = classForName("java.sql.Timestamp")) : timestampClass)});
	    $method_findByName_5 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("findByName", new java.lang.Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)});
	    $method_findByPrimaryKey_6 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("findByPrimaryKey", new java.lang.Class[] {(integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass)});
	    // The generic EJB operations are looked up on javax.ejb.EJBObject rather than on
	    // FlightFacade, so the Method that is sent identifies the EJBObject declaration.
	    $method_getEJBHome_7 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("getEJBHome", new java.lang.Class[] {});
	    $method_getHandle_8 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("getHandle", new java.lang.Class[] {});
	    $method_getPrimaryKey_9 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("getPrimaryKey", new java.lang.Class[] {});
	    // isIdentical takes an EJBObject parameter, so the cached ejbObjectClass serves as both
	    // the declaring class and the parameter type.
	    $method_isIdentical_10 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("isIdentical", new java.lang.Class[] {(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass)});
	    $method_remove_11 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("remove", new java.lang.Class[] {});
	    $method_removeEntity_12 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("removeEntity", new java.lang.Class[] {(flightLightValueClass == null ? (flightLightValueClass = classForName("airline.interfaces.FlightLightValue")) : flightLightValueClass)});
	    $method_update_13 = (flightFacadeClass == null ? (flightFacadeClass = classForName("airline.interfaces.FlightFacade")) : flightFacadeClass).getMethod("update", new java.lang.Class[] {(flightLightValueClass == null ? (flightLightValueClass = classForName("airline.interfaces.FlightLightValue")) : flightLightValueClass)});
	} catch (java.lang.NoSuchMethodException e) {
	    // Nothing else is reset: Method fields filled before the failure keep their values but are
	    // ignored, because every method checks this flag first.
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves the inherited ref null, and every remote method dereferences ref, so an instance
     * built this way is usable only once a reference has been set, as RemoteObject deserialization
     * does.
     */
    public JOnASFlightFacadeRemote_Stub() {
    }
    
    /**
     * Usual way to build a working stub: the RemoteRef given here carries every call made by the
     * methods below.
     */
    public JOnASFlightFacadeRemote_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, which is an Error. It therefore passes the
     * NoSuchMethodException catch in the static block and fails class initialization instead of
     * falling back to the stream-based style.
     */
    static java.lang.Class classForName(String className) {
	try {
	    return java.lang.Class.forName(className);
	} catch (ClassNotFoundException classnotfoundexception) {
	    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#create(airline.interfaces.FlightLightValue)
     */
    public FlightValue create
	(FlightLightValue $param_FlightLightValue_1)
	throws RemoteException, CreateException, NamingException {
	// Exceptions thrown anywhere in either branch, including the Marshal and Unmarshal exceptions
	// built below, are sorted by the catch chain at the end of the method.
	try {
	    // Chosen once per class; both branches must send the same arguments and return the same
	    // type.
	    if (useNewInvoke) {
		// One reflective round trip: the Method, the argument boxed in an Object array and this
		// method's hash go to RemoteRef.invoke. Its Object result is cast to FlightValue; null
		// casts to null, and a wrong type throws ClassCastException, which the RuntimeException
		// clause rethrows unchanged.
		return (FlightValue) ref.invoke(this, $method_createLightValue_0, new java.lang.Object[] {$param_FlightLightValue_1}, 3270132192544205927L);

	    } else {
		// Index 0 selects the FlightLightValue create. The steps must run newCall, write
		// arguments, invoke, read result, done, because arguments go to the call's output stream
		// before it is sent and the result comes from its input stream afterwards.
		RemoteCall call
		    = ref.newCall(this, operations, 0,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_FlightLightValue_1);

		} catch (java.io.IOException ioexception) {
		    // Wrapping the IOException as MarshalException, a RemoteException, lets it pass the
		    // RemoteException clause unchanged instead of becoming UnexpectedException.
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		// Sends the call; a remote failure surfaces here as an exception and skips the read below.
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // readObject may throw IOException, or ClassNotFoundException when the returned class
		    // cannot be loaded locally; both become UnmarshalException.
		    return (FlightValue) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    // Runs after the return value is read, on success or failure, so the call is released
		    // only once its input stream is no longer needed.
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    // Caught first so that unchecked exceptions, such as a ClassCastException from a cast
	    // above, are not wrapped by the Exception clause at the end.
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    // Covers RemoteException and its subclasses, including the MarshalException and
	    // UnmarshalException raised in this method.
	    throw remoteexception;

	} catch (CreateException createexception) {
	    // Application exceptions declared on the interface come back from the remote side and are
	    // rethrown as they are.
	    throw createexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    // Any other checked exception, one this method does not declare, is wrapped so the caller
	    // sees only declared types; ref.invoke is declared to throw Exception, so this clause is
	    // needed for the code to compile.
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#create(java.lang.String, java.sql.Timestamp, java.sql.Timestamp)
     */
    public FlightValue create
	(String $param_String_1, Timestamp $param_Timestamp_2, Timestamp $param_Timestamp_3)
	throws RemoteException, CreateException, NamingException {
	try {
	    if (useNewInvoke) {
		// Same pattern as the other create, with its own Method and hash; the three arguments go
		// into the array in declaration order.
		return (FlightValue) ref.invoke(this, $method_create_1, new java.lang.Object[] {$param_String_1, $param_Timestamp_2, $param_Timestamp_3}, -9108747750031509718L);

	    } else {
		// Index 1 is the String, Timestamp, Timestamp create; using 0 here would send three
		// objects to the one-argument operation.
		RemoteCall call
		    = ref.newCall(this, operations, 1,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // These three writes must follow the parameter order $param_String_1, $param_Timestamp_2,
		    // $param_Timestamp_3.
		    // The two Timestamps have the same type, so swapping them would still be accepted but
		    // would reach the server reversed.
		    objectoutput.writeObject($param_String_1);
		    objectoutput.writeObject($param_Timestamp_2);
		    objectoutput.writeObject($param_Timestamp_3);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (FlightValue) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (CreateException createexception) {
	    throw createexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#findAll()
     */
    @SuppressWarnings("rawtypes")
	public Collection findAll()
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// No-argument operations pass null rather than an empty array as the argument list.
		return (Collection) ref.invoke(this, $method_findAll_2, null, -4609096605735334920L);

	    } else {
		// With no arguments, no output stream is opened, and the call goes straight from newCall
		// to invoke.
		RemoteCall call
		    = ref.newCall(this, operations, 2,
				  interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The cast is to the raw Collection type, so element types are not checked here; a
		    // caller finds a wrong element only when it casts one.
		    return (Collection) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#findByArrivalUtc(java.sql.Timestamp)
     */
    @SuppressWarnings("rawtypes")
	public Collection findByArrivalUtc
	(java.sql.Timestamp $param_Timestamp_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// The arrival and departure finders share a single Timestamp parameter, so only the Method
		// and hash decide which one runs.
		return (Collection) ref.invoke(this, $method_findByArrivalUtc_3, new java.lang.Object[] {$param_Timestamp_1}, 4018829627478055267L);

	    } else {
		// Index 3 is findByArrivalUtc and index 4 is the departure finder; swapping them would
		// still marshal without error but would run the other query.
		RemoteCall call
		    = ref.newCall(this, operations, 3,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_Timestamp_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (Collection) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#findByDepartureUtc(java.sql.Timestamp)
     */
    @SuppressWarnings("rawtypes")
	public Collection findByDepartureUtc
	(java.sql.Timestamp $param_Timestamp_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		return (Collection) ref.invoke(this, $method_findByDepartureUtc_4, new java.lang.Object[] {$param_Timestamp_1}, -2945940456947980201L);

	    } else {
		// Index 4, the departure finder; it must not be confused with index 3, for the reason
		// given in the arrival finder.
		RemoteCall call
		    = ref.newCall(this, operations, 4,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_Timestamp_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (Collection) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#findByName(java.lang.String)
     */
    @SuppressWarnings("rawtypes")
	public Collection findByName
	(String $param_String_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// A null name is still placed in the array and sent as a null object; the stub does not
		// check it.
		return (Collection) ref.invoke(this, $method_findByName_5, new java.lang.Object[] {$param_String_1}, -7685908241757738083L);

	    } else {
		// Index 5, the findByName entry, with one String written below.
		RemoteCall call
		    = ref.newCall(this, operations, 5,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_String_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (Collection) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#findByPrimaryKey(java.lang.Integer)
     */
    public FlightValue findByPrimaryKey
	(Integer $param_Integer_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// Casts to a single FlightValue rather than a Collection, unlike the other finders.
		return (FlightValue) ref.invoke(this, $method_findByPrimaryKey_6, new java.lang.Object[] {$param_Integer_1}, -6113465290779404846L);

	    } else {
		// Index 6; the Integer key is written as an object, so null is sent as null rather than
		// rejected here.
		RemoteCall call
		    = ref.newCall(this, operations, 6,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_Integer_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (FlightValue) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see javax.ejb.EJBObject#getEJBHome()
     */
    public EJBHome getEJBHome()
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		// The EJBObject operations use the same two styles; the cached Method here comes from
		// javax.ejb.EJBObject.
		return (EJBHome) ref.invoke(this, $method_getEJBHome_7, null, 3163754803894080547L);

	    } else {
		// Index 7, getEJBHome, with no arguments to write.
		RemoteCall call
		    = ref.newCall(this, operations, 7,
				  interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (EJBHome) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see javax.ejb.EJBObject#getHandle()
     */
    public Handle getHandle()
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		// The result is cast to Handle, and a null reply stays null.
		return (Handle) ref.invoke(this, $method_getHandle_8, null, -1299374689989208114L);

	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 8,
				  interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (Handle) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see javax.ejb.EJBObject#getPrimaryKey()
     */
    public Object getPrimaryKey()
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		// No cast: getPrimaryKey returns Object, so whatever the remote side sends, including
		// null, is returned as is.
		return ref.invoke(this, $method_getPrimaryKey_9, null, 4840115071604865751L);

	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 9,
				  interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see javax.ejb.EJBObject#isIdentical(javax.ejb.EJBObject)
     */
    public boolean isIdentical
	(EJBObject $param_EJBObject_1)
	throws RemoteException {
	try {
	    if (useNewInvoke) {
		// The reflective invoke returns primitive results boxed, so the boolean comes back as a
		// Boolean object.
		Object object = ref.invoke(this, $method_isIdentical_10, new Object[] {$param_EJBObject_1}, -5909123752501984271L);
		// Unboxing a null here would throw NullPointerException, which the RuntimeException clause
		// rethrows.
		return ((Boolean) object).booleanValue();
	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 10,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_EJBObject_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The stream-based style carries the boolean as a raw primitive, so readBoolean
		    // replaces readObject and there is no ClassNotFoundException to catch.
		    return objectinput.readBoolean();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see javax.ejb.EJBObject#remove()
     */
    public void remove()
	throws RemoteException, RemoveException {
	try {
	    if (useNewInvoke) {
		// remove returns void, so the Object result of invoke is dropped.
		ref.invoke(this, $method_remove_11, null, -5013858639939630501L);

	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 11,
				  interfaceHash);
		// With neither arguments to write nor a return value to read, done follows invoke directly
		// and no stream is opened.
		ref.invoke(call);
		ref.done(call);

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (RemoveException removeexception) {
	    throw removeexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#removeEntity(airline.interfaces.FlightLightValue)
     */
    public void removeEntity
	(FlightLightValue $param_FlightLightValue_1)
	throws RemoteException, FinderException, RemoveException, NamingException {
	try {
	    if (useNewInvoke) {
		// remove and removeEntity are the void operations, so this invoke's result is dropped like
		// the one in remove.
		ref.invoke(this, $method_removeEntity_12, new java.lang.Object[] {$param_FlightLightValue_1}, -5218995942048709816L);

	    } else {
		RemoteCall call
		    = ref.newCall(this, operations, 12,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_FlightLightValue_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		// The argument was already written above, so done directly follows invoke with nothing to
		// read.
		ref.done(call);

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (RemoveException removeexception) {
	    // removeEntity declares four application exceptions, and each one is matched by its own
	    // clause, so callers receive whichever one the remote side raised.
	    throw removeexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.FlightFacade#update(airline.interfaces.FlightLightValue)
     */
    public FlightValue update
	(FlightLightValue $param_FlightLightValue_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// Like both create methods, update returns a FlightValue through the same cast.
		return (FlightValue) ref.invoke(this, $method_update_13, new java.lang.Object[] {$param_FlightLightValue_1}, -6244277239978762074L);

	    } else {
		// Index 13, the last operations entry.
		RemoteCall call
		    = ref.newCall(this, operations, 13,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    objectoutput.writeObject($param_FlightLightValue_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    return (FlightValue) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    // Last clause of the chain; it sees only checked exceptions that update does not declare,
	    // because every declared one is matched above.
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
}
