/*
 * Forwards each PersonFacade and EJBObject call made by a client to a remote server object over
 * Java RMI, choosing once per class load between two calling conventions. The static initializer
 * probes RemoteRef for the four-argument reflective invoke. When that method is present, each
 * method passes its cached Method object, its arguments as an Object array and a per-method hash.
 * Otherwise each method opens a RemoteCall by index into the operations table, writes its
 * arguments in order, lets the ref run the call, reads the result and releases the call with done.
 * Both paths share the static useNewInvoke flag and the inherited ref field, and every method ends
 * in the same exception filter.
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
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

/**
 * This is a client-side RMI stub for PersonFacade. Each business or EJBObject method forwards one
 * remote call through the inherited RemoteRef and returns the server's result. The operation order
 * and the hashes must match JOnASPersonFacadeRemote_Skel.
 */
public final class JOnASPersonFacadeRemote_Stub
    extends RemoteStub
    implements PersonFacade, Remote, EJBObject
{
    /**
     * The position of each entry is the operation number passed to newCall in the older call path.
     */
    private static final Operation[] operations
	= new Operation[] {
	    new Operation("airline.interfaces.PersonValue create(airline.interfaces.PersonLightValue)"),
	    new Operation("airline.interfaces.PersonValue create(java.lang.String, java.lang.String)"),
	    new Operation("java.util.Collection findAll()"),
	    new Operation("java.util.Collection findByFirstName(java.lang.String)"),
	    new Operation("java.util.Collection findByFirstNameAndLastName(java.lang.String, java.lang.String)"),
	    new Operation("java.util.Collection findByLastName(java.lang.String)"),
	    new Operation("airline.interfaces.PersonValue findByPrimaryKey(java.lang.Integer)"),
	    new Operation("javax.ejb.EJBHome getEJBHome()"),
	    new Operation("javax.ejb.Handle getHandle()"),
	    new Operation("java.lang.Object getPrimaryKey()"),
	    new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
	    new Operation("void remove()"),
	    new Operation("void removeEntity(airline.interfaces.PersonLightValue)"),
	    new Operation("airline.interfaces.PersonValue update(airline.interfaces.PersonLightValue)")
	};
    
    /**
     * Sent with every older-path call; it must equal the skeleton's interfaceHash.
     */
    private static final long interfaceHash = -5026698140060766368L;
    
    /**
     * Fixes the version of the serialized form, since RemoteStub is serializable through
     * RemoteObject; a stub written with one value cannot be read into a class with a different
     * value.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Written only in the static initializer and read by every method to pick its branch. It is
     * true only when RemoteRef has the reflective invoke and every Method lookup below succeeded.
     */
    private static boolean useNewInvoke;
    /**
     * Reflective handles passed to ref.invoke on the newer path, each resolved once at class load.
     * The numeric suffix matches the method's position in operations, so the
     * create(PersonLightValue) overload is entry 0. When the older path is chosen, some or all of
     * these may stay null, and that path never reads them.
     */
    private static java.lang.reflect.Method $method_createLightValue_0;
    private static java.lang.reflect.Method $method_create_1;
    private static java.lang.reflect.Method $method_findAll_2;
    private static java.lang.reflect.Method $method_findByFirstName_3;
    private static java.lang.reflect.Method $method_findByFirstNameAndLastName_4;
    private static java.lang.reflect.Method $method_findByLastName_5;
    private static java.lang.reflect.Method $method_findByPrimaryKey_6;
    private static java.lang.reflect.Method $method_getEJBHome_7;
    private static java.lang.reflect.Method $method_getHandle_8;
    private static java.lang.reflect.Method $method_getPrimaryKey_9;
    private static java.lang.reflect.Method $method_isIdentical_10;
    private static java.lang.reflect.Method $method_remove_11;
    private static java.lang.reflect.Method $method_removeEntity_12;
    private static java.lang.reflect.Method $method_update_13;
    
    /**
     * Class objects cached by the static initializer so that each name goes through classForName
     * at most once; each stays null until its first use.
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
     * personFacadeClass supplies the business methods and ejbObjectClass supplies the five
     * EJBObject methods; the remaining three are only parameter types.
     */
    static Class personFacadeClass;
    static Class personLightValueClass;
    static Class stringClass;
    static Class integerClass;
    static Class ejbObjectClass;
    
    static {
	// The probe runs first. Each ternary loads a class on first use and reuses the cached value
	// afterwards. If getMethod throws NoSuchMethodException, control jumps to the catch and the
	// lookups below are skipped.
	try {
	    // Throws NoSuchMethodException on runtimes without the reflective invoke
	    (remoteRefClass == null
	     ? (remoteRefClass =
		classForName("java.rmi.server.RemoteRef"))
	     : remoteRefClass).getMethod("invoke", new java.lang.Class[] {(remoteClass == null ? (remoteClass = classForName("java.rmi.Remote")) : remoteClass), (methodClass == null ? (methodClass = classForName("java.lang.reflect.Method")) : methodClass), (objectArrayClass == null ? (objectArrayClass = classForName("[Ljava.lang.Object;")) : objectArrayClass), long.class});
	    // The flag is raised before the business lookups. If any later getMethod also throws
	    // NoSuchMethodException, the catch clears the flag again, so no method runs on a partly
	    // filled set of handles.
	    useNewInvoke = true;
	    // create is overloaded, so the parameter type array selects the PersonLightValue variant;
	    // the next line selects the other overload through its two String parameters.
	    $method_createLightValue_0 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("create", new java.lang.Class[] {(personLightValueClass == null ? (personLightValueClass = classForName("airline.interfaces.PersonLightValue")) : personLightValueClass)});
	    $method_create_1 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("create", new java.lang.Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)});
	    $method_findAll_2 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("findAll", new java.lang.Class[] {});
	    $method_findByFirstName_3 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("findByFirstName", new java.lang.Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)});
	    $method_findByFirstNameAndLastName_4 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("findByFirstNameAndLastName", new java.lang.Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass), (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)});
	    $method_findByLastName_5 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("findByLastName", new java.lang.Class[] {(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass)});
	    $method_findByPrimaryKey_6 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("findByPrimaryKey", new java.lang.Class[] {(integerClass == null ? (integerClass = classForName("java.lang.Integer")) : integerClass)});
	    // getMethod is called on javax.ejb.EJBObject here rather than on PersonFacade, so these
	    // Method objects report EJBObject as their declaring class.
	    $method_getEJBHome_7 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("getEJBHome", new java.lang.Class[] {});
	    $method_getHandle_8 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("getHandle", new java.lang.Class[] {});
	    $method_getPrimaryKey_9 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("getPrimaryKey", new java.lang.Class[] {});
	    // isIdentical takes an EJBObject as its parameter, so the same cached class serves as both
	    // the receiver and the parameter type.
	    $method_isIdentical_10 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("isIdentical", new java.lang.Class[] {(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass)});
	    $method_remove_11 = (ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass).getMethod("remove", new java.lang.Class[] {});
	    $method_removeEntity_12 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("removeEntity", new java.lang.Class[] {(personLightValueClass == null ? (personLightValueClass = classForName("airline.interfaces.PersonLightValue")) : personLightValueClass)});
	    $method_update_13 = (personFacadeClass == null ? (personFacadeClass = classForName("airline.interfaces.PersonFacade")) : personFacadeClass).getMethod("update", new java.lang.Class[] {(personLightValueClass == null ? (personLightValueClass = classForName("airline.interfaces.PersonLightValue")) : personLightValueClass)});
	} catch (java.lang.NoSuchMethodException e) {
	    // With the flag false, every method takes the newCall path, which needs only operations
	    // and interfaceHash. A NoClassDefFoundError from classForName is not caught here and makes
	    // class initialization fail.
	    useNewInvoke = false;
	}
    }
    
    /**
     * The no-argument constructor leaves ref unset. Any method call on an instance built this way
     * fails until a RemoteRef is provided, for example by deserialization.
     */
    public JOnASPersonFacadeRemote_Stub() {
    }
    
    /**
     * All remote methods use this RemoteRef for every call.
     */
    public JOnASPersonFacadeRemote_Stub(RemoteRef ref) {
	// RemoteStub's constructor stores ref in the inherited field that every method reads.
	super(ref);
    }
    
    /**
     * This turns a checked ClassNotFoundException into an Error, so a static initializer can call
     * it without a throws clause. Only the message is kept; the original exception is not attached
     * as the cause.
     */
    static java.lang.Class classForName(String className) {
	try {
	    return java.lang.Class.forName(className);
	} catch (ClassNotFoundException classnotfoundexception) {
	    // NoClassDefFoundError is an Error, so when it is thrown inside the static initializer it
	    // propagates as is and the stub class fails to initialize.
	    throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	}
    }
    
    /**
     * @see airline.interfaces.PersonFacade#create(airline.interfaces.PersonLightValue)
     */
    public PersonValue create
	(PersonLightValue $param_PersonLightValue_1)
	throws RemoteException, CreateException, NamingException {
	try {
	    // The flag is set only in the static initializer, so calls on every instance take the same
	    // branch.
	    if (useNewInvoke) {
		// ref.invoke sends the one-element argument array along with the hash that identifies this
		// overload, then returns the unmarshalled reply. A null reply passes through the cast as
		// null.
		return (PersonValue) ref.invoke(this, $method_createLightValue_0, new java.lang.Object[] {$param_PersonLightValue_1}, 5723277219436515089L);

	    } else {
		// Operation number 0 is the position of create(PersonLightValue) in operations; the index
		// and the entry must stay in step.
		RemoteCall call
		    = ref.newCall(this, operations, 0,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // A null argument is written as a null reference, not rejected.
		    objectoutput.writeObject($param_PersonLightValue_1);

		} catch (java.io.IOException ioexception) {
		    // MarshalException is a RemoteException, so it leaves through the RemoteException
		    // catch below unchanged.
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		// Sends the request and waits for the reply; exceptions reported by the remote side
		// surface from this call and reach the filter below.
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The reply is read as an object and cast, so a reply of another type fails here with
		    // ClassCastException.
		    return (PersonValue) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    // Stream failures and unknown reply classes both become UnmarshalException with the
		    // original as its cause.
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    // done runs in finally so the call is released whether the read succeeds or throws.
		    ref.done(call);
		}

	    }
	} catch (RuntimeException runtimeexception) {
	    // RuntimeException is caught before Exception so unchecked exceptions are rethrown
	    // unwrapped rather than turned into UnexpectedException.
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    // This also covers MarshalException and UnmarshalException, which extend RemoteException.
	    throw remoteexception;

	} catch (CreateException createexception) {
	    // Declared checked exceptions are rethrown as they are, so callers can catch them by type.
	    throw createexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    // Only checked exceptions outside this method's throws clause reach here. The reflective
	    // invoke declares Exception, so the compiler needs this catch, and wrapping keeps the
	    // signature intact.
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.PersonFacade#create(java.lang.String, java.lang.String)
     */
    public PersonValue create
	(String $param_String_1, String $param_String_2)
	throws RemoteException, CreateException, NamingException {
	try {
	    if (useNewInvoke) {
		// Two arguments go into the array in parameter order; this overload's hash differs from
		// the one used for create(PersonLightValue).
		return (PersonValue) ref.invoke(this, $method_create_1, new java.lang.Object[] {$param_String_1, $param_String_2}, 7871078929581864152L);

	    } else {
		// Index 1 selects create(String, String) in operations.
		RemoteCall call
		    = ref.newCall(this, operations, 1,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // The first String is written before the second, matching the parameter order of the
		    // signature in operations.
		    objectoutput.writeObject($param_String_1);
		    objectoutput.writeObject($param_String_2);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // Both create overloads return a PersonValue, read back the same way.
		    return (PersonValue) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    // Released in finally, as in the other overload.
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
	    // Same filter as the other create; CreateException and NamingException pass through while
	    // other checked exceptions are wrapped.
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.PersonFacade#findAll()
     */
    @SuppressWarnings("rawtypes")
	public Collection findAll
	()
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// findAll takes no arguments, so null is passed in place of an argument array.
		return (Collection) ref.invoke(this, $method_findAll_2, null, -4609096605735334920L);

	    } else {
		// Index 2; with nothing to marshal, the older path moves straight from newCall to invoke
		// with no output stream.
		RemoteCall call
		    = ref.newCall(this, operations, 2,
				  interfaceHash);
		// No MarshalException is possible here because no arguments are written.
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The raw Collection is returned without checking its element types.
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
		    // Released even when reading the Collection fails.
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
     * @see airline.interfaces.PersonFacade#findByFirstName(java.lang.String)
     */
    @SuppressWarnings("rawtypes")
	public Collection findByFirstName
	(String $param_String_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// The single name travels in a one-element array; a null name is sent as a null element.
		return (Collection) ref.invoke(this, $method_findByFirstName_3, new java.lang.Object[] {$param_String_1}, -2314660813173949508L);

	    } else {
		// Index 3 selects findByFirstName.
		RemoteCall call
		    = ref.newCall(this, operations, 3,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // The name is written as an object, so null is sent as a null reference.
		    objectoutput.writeObject($param_String_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The reply is cast to Collection with no check on element types.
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
     * @see airline.interfaces.PersonFacade#findByFirstNameAndLastName(java.lang.String, java.lang.String)
     */
    @SuppressWarnings("rawtypes")
	public Collection findByFirstNameAndLastName
	(String $param_String_1, String $param_String_2)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// First name, then last name, in the order the signature declares them.
		return (Collection) ref.invoke(this, $method_findByFirstNameAndLastName_4, new java.lang.Object[] {$param_String_1, $param_String_2}, -2687963810005670814L);

	    } else {
		// Index 4 selects the two-argument finder.
		RemoteCall call
		    = ref.newCall(this, operations, 4,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // Swapping these two writes would send the names in the wrong parameter positions.
		    objectoutput.writeObject($param_String_1);
		    objectoutput.writeObject($param_String_2);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // Read and cast like the other finders.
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
     * @see airline.interfaces.PersonFacade#findByLastName(java.lang.String)
     */
    @SuppressWarnings("rawtypes")
	public Collection findByLastName
	(String $param_String_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// Same shape as findByFirstName, but with its own hash.
		return (Collection) ref.invoke(this, $method_findByLastName_5, new java.lang.Object[] {$param_String_1}, 3098285754108121429L);

	    } else {
		// Index 5 selects findByLastName.
		RemoteCall call
		    = ref.newCall(this, operations, 5,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // Written as an object; a null value is sent as a null reference.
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
     * @see airline.interfaces.PersonFacade#findByPrimaryKey(java.lang.Integer)
     */
    public PersonValue findByPrimaryKey
	(Integer $param_Integer_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// The key is passed as a boxed Integer, so a null key is forwarded instead of failing
		// here.
		return (PersonValue) ref.invoke(this, $method_findByPrimaryKey_6, new java.lang.Object[] {$param_Integer_1}, -7697034234840900052L);

	    } else {
		// Index 6 selects findByPrimaryKey.
		RemoteCall call
		    = ref.newCall(this, operations, 6,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // writeObject sends the Integer as an object, matching the java.lang.Integer parameter
		    // in the signature rather than a primitive int.
		    objectoutput.writeObject($param_Integer_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // A single PersonValue is returned, unlike the Collection finders.
		    return (PersonValue) objectinput.readObject();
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
		// getEJBHome takes no arguments, so null replaces the argument array.
		return (EJBHome) ref.invoke(this, $method_getEJBHome_7, null, 3163754803894080547L);

	    } else {
		// Index 7 selects getEJBHome, the first of the five EJBObject entries.
		RemoteCall call
		    = ref.newCall(this, operations, 7,
				  interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The reply is cast to EJBHome.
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
	    // Only RemoteException is declared here, so any other checked exception is wrapped.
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
		// Follows the same no-argument pattern as getEJBHome.
		return (Handle) ref.invoke(this, $method_getHandle_8, null, -1299374689989208114L);

	    } else {
		// Index 8 selects getHandle.
		RemoteCall call
		    = ref.newCall(this, operations, 8,
				  interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The reply is cast to Handle.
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
	    // Undeclared checked exceptions are wrapped, as in getEJBHome.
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
		// The result is returned as Object without a cast, because a primary key may be of any
		// serializable type.
		return ref.invoke(this, $method_getPrimaryKey_9, null, 4840115071604865751L);

	    } else {
		// Index 9 selects getPrimaryKey.
		RemoteCall call
		    = ref.newCall(this, operations, 9,
				  interfaceHash);
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The reply is returned as it was read, without a cast, matching the newer branch.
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
	    // Only RemoteException is declared, so other checked exceptions are wrapped here.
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
		// The reflective invoke returns the boxed Boolean. A null result here would throw
		// NullPointerException on unboxing.
		Object object = ref.invoke(this, $method_isIdentical_10, new Object[] {$param_EJBObject_1}, -5909123752501984271L);
		return ((Boolean) object).booleanValue();
	    } else {
		// Index 10 selects isIdentical.
		RemoteCall call
		    = ref.newCall(this, operations, 10,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // The other EJBObject is written as an ordinary serialized object argument.
		    objectoutput.writeObject($param_EJBObject_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The older path reads a primitive boolean straight from the stream. No
		    // ClassNotFoundException is possible, which is why that catch is absent.
		    return objectinput.readBoolean();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} finally {
		    // Released in finally even though only a boolean is read.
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
		// void methods discard the return value of the reflective invoke.
		ref.invoke(this, $method_remove_11, null, -5013858639939630501L);

	    } else {
		// Index 11 selects remove.
		RemoteCall call
		    = ref.newCall(this, operations, 11,
				  interfaceHash);
		// With no return value, done is called right after invoke, without reading the input
		// stream.
		ref.invoke(call);
		// Releases the call after invoke returns normally.
		ref.done(call);

	    }
	} catch (RuntimeException runtimeexception) {
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (RemoveException removeexception) {
	    // RemoveException is declared, so it passes through unwrapped.
	    throw removeexception;

	} catch (Exception exception) {
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.PersonFacade#removeEntity(airline.interfaces.PersonLightValue)
     */
    public void removeEntity
	(PersonLightValue $param_PersonLightValue_1)
	throws RemoteException, FinderException, RemoveException, NamingException {
	try {
	    if (useNewInvoke) {
		// Returns nothing; the reply value from ref.invoke is discarded.
		ref.invoke(this, $method_removeEntity_12, new java.lang.Object[] {$param_PersonLightValue_1}, 4740340771067409094L);

	    } else {
		// Index 12 selects removeEntity.
		RemoteCall call
		    = ref.newCall(this, operations, 12,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // The single value object is written, then the call runs with no reply to read.
		    objectoutput.writeObject($param_PersonLightValue_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		// As in remove, done follows invoke directly because there is no reply to read.
		ref.done(call);

	    }
	} catch (RuntimeException runtimeexception) {
	    // Four checked exception types besides RemoteException are declared, more than any other
	    // method, and each has its own pass-through catch below.
	    throw runtimeexception;

	} catch (RemoteException remoteexception) {
	    throw remoteexception;

	} catch (FinderException finderexception) {
	    throw finderexception;

	} catch (RemoveException removeexception) {
	    throw removeexception;

	} catch (NamingException namingexception) {
	    throw namingexception;

	} catch (Exception exception) {
	    // Any other checked exception is wrapped.
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
    
    /**
     * @see airline.interfaces.PersonFacade#update(airline.interfaces.PersonLightValue)
     */
    public PersonValue update
	(PersonLightValue $param_PersonLightValue_1)
	throws RemoteException, FinderException, NamingException {
	try {
	    if (useNewInvoke) {
		// The updated value object goes out in a one-element array, and the reply is the resulting
		// PersonValue.
		return (PersonValue) ref.invoke(this, $method_update_13, new java.lang.Object[] {$param_PersonLightValue_1}, 2588045488142078922L);

	    } else {
		// Index 13 is the last entry in operations.
		RemoteCall call
		    = ref.newCall(this, operations, 13,
				  interfaceHash);
		try {
		    ObjectOutput objectoutput = call.getOutputStream();
		    // Written as an object; a null value is sent as a null reference.
		    objectoutput.writeObject($param_PersonLightValue_1);

		} catch (java.io.IOException ioexception) {
		    throw new MarshalException("error marshalling arguments", ioexception);
		}
		ref.invoke(call);
		try {
		    ObjectInput objectinput = call.getInputStream();
		    // The reply is cast to PersonValue, as for create and findByPrimaryKey.
		    return (PersonValue) objectinput.readObject();
		} catch (java.io.IOException ioexception) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       ioexception);
		} catch (java.lang.ClassNotFoundException _ex) {
		    throw new UnmarshalException
			      ("error unmarshalling return",
			       _ex);
		} finally {
		    // Released in finally.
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
	    // FinderException and NamingException pass through unwrapped, while other checked
	    // exceptions are wrapped.
	    throw new UnexpectedException("undeclared checked exception", exception);
	}
    }
}
