/*
 * Forwards each ReservationFacade and EJBObject call made on a client to a remote object, through
 * the RemoteRef held in the inherited ref field. The static initializer first checks whether
 * RemoteRef offers invoke(Remote, Method, Object[], long). When it does, useNewInvoke is set and
 * one Method object is resolved per operation. Each method then branches on that flag. The
 * reflective path hands ref the Method, the argument array and a fixed long. The stream path opens
 * a RemoteCall for an index into operations, writes the arguments, invokes, reads the result and
 * calls done. Both paths share one exception filter that passes declared exceptions through and
 * wraps any other checked one in UnexpectedException. All static state is written during class
 * initialization and only read afterwards.
 */
package airline.interfaces;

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
 * Every method reaches the remote side through the protected ref field that RemoteStub inherits
 * from RemoteObject, so a stub used for calls needs a RemoteRef, and only the one-argument
 * constructor shown here supplies one.
 */
public final class JOnASReservationFacadeRemote_Stub
    extends RemoteStub
    implements ReservationFacade, Remote, EJBObject
{
    /**
     * Serialization compares this value between the writing and the reading side, so changing it
     * stops stubs serialized with the old value from deserializing into this class.
     */
    private static final long serialVersionUID = 2L;

    /**
     * Each entry's position is the operation index passed to newCall on the stream path: the
     * create methods use 0 to 2, the finders 3 to 6, the EJBObject methods 7 to 11, removeEntity
     * 12 and update 13. Inserting or reordering an entry without changing every matching index
     * makes the stream path request a different operation from the method that sent it.
     */
    private static final Operation[] operations = {
	new Operation("airline.interfaces.ReservationValue create(airline.interfaces.ReservationLightValue)"),
	new Operation("airline.interfaces.ReservationValue create(java.sql.Timestamp, airline.interfaces.FlightLocal, airline.interfaces.PersonLocal)"),
	new Operation("airline.interfaces.ReservationValue create(java.sql.Timestamp, java.lang.String, airline.interfaces.FlightLocal, airline.interfaces.PersonLocal)"),
	new Operation("java.util.Collection findAll()"),
	new Operation("java.util.Collection findByComment(java.lang.String)"),
	new Operation("airline.interfaces.ReservationValue findByPrimaryKey(airline.interfaces.ReservationPK)"),
	new Operation("java.util.Collection findByRegistrationUtc(java.sql.Timestamp)"),
	new Operation("javax.ejb.EJBHome getEJBHome()"),
	new Operation("javax.ejb.Handle getHandle()"),
	new Operation("java.lang.Object getPrimaryKey()"),
	new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
	new Operation("void remove()"),
	new Operation("void removeEntity(airline.interfaces.ReservationLightValue)"),
	new Operation("airline.interfaces.ReservationValue update(airline.interfaces.ReservationLightValue)")
    };

    /**
     * Passed unchanged to every newCall on the stream path; the reflective path never reads it.
     */
    private static final long interfaceHash = 7340792110784918960L;
    /**
     * Starts false by default and becomes true only once the four-argument invoke has been found.
     * A NoSuchMethodException from any lookup in the static block sets it back to false, which
     * sends every call down the stream path.
     */
    private static boolean useNewInvoke;
    /**
     * Each of these Method fields is set by the static block and read only when useNewInvoke is
     * true. If a lookup throws, the fields after it stay null, and the flag is then false, so they
     * are never read.
     */
    private static Method $method_create_0;
    private static Method $method_create_1;
    private static Method $method_create_2;
    private static Method $method_findAll_3;
    private static Method $method_findByComment_4;
    private static Method $method_findByPrimaryKey_5;
    private static Method $method_findByRegistrationUtc_6;
    private static Method $method_getEJBHome_7;
    private static Method $method_getHandle_8;
    private static Method $method_getPrimaryKey_9;
    private static Method $method_isIdentical_10;
    private static Method $method_remove_11;
    private static Method $method_removeEntity_12;
    private static Method $method_update_13;

    /** class handles **/
static Class remoteRefClass;
/**
 * Like remoteRefClass, these class caches start null and are filled on first use by the ternaries
 * in the static block. Each class name therefore goes through loadClass at most once, even though
 * several lookups need the same type.
 */
static Class remoteClass;
static Class methodClass;
static Class objectArrayClass;
static Class reservationFacadeClass;
static Class reservationLightValueClass;
static Class timestampClass;
static Class flightLocalClass;
static Class personLocalClass;
static Class stringClass;
static Class reservationPKClass;
static Class ejbObjectClass;

    static {
	// The probe for the four-argument invoke comes first, so a RemoteRef without it skips every
	// Method lookup below and goes straight to the catch.
	try {
	    Class c = (remoteRefClass != null) ?
		remoteRefClass : (remoteRefClass = loadClass("java.rmi.server.RemoteRef"));
	    // The returned Method is thrown away; the call only tests that the method exists, with
	    // NoSuchMethodException as the negative answer. The Object[] parameter type is loaded by
	    // its array binary name.
	    c.getMethod("invoke", 
		new Class[] { (remoteClass != null) ? remoteClass : (remoteClass = loadClass("java.rmi.Remote")), (methodClass != null) ? methodClass : (methodClass = loadClass("java.lang.reflect.Method")), (objectArrayClass != null) ? objectArrayClass : (objectArrayClass = loadClass("[Ljava.lang.Object;")), long.class });
	    // The flag is set before the interface lookups rather than after them, which is why the
	    // catch must reset it when a later lookup fails.
	    useNewInvoke = true;
	    // The business methods are looked up on ReservationFacade; getMethod also finds public
	    // methods that the interface inherits.
	    c = (reservationFacadeClass != null) ?
		reservationFacadeClass : (reservationFacadeClass = loadClass("airline.interfaces.ReservationFacade"));
	    // The three create overloads differ only in their parameter type arrays. This one takes
	    // ReservationLightValue alone, the next takes Timestamp, FlightLocal, PersonLocal, and the
	    // third takes Timestamp, String, FlightLocal, PersonLocal. They match operations entries
	    // 0, 1 and 2.
	    $method_create_0 = c.getMethod("create", new Class[] {
		         ((reservationLightValueClass != null) ?
		 reservationLightValueClass : (reservationLightValueClass = loadClass("airline.interfaces.ReservationLightValue"))) });
	    $method_create_1 = c.getMethod("create", new Class[] {
		         ((timestampClass != null) ?
		 timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))), 
		         ((flightLocalClass != null) ?
		 flightLocalClass : (flightLocalClass = loadClass("airline.interfaces.FlightLocal"))), 
		         ((personLocalClass != null) ?
		 personLocalClass : (personLocalClass = loadClass("airline.interfaces.PersonLocal"))) });
	    $method_create_2 = c.getMethod("create", new Class[] {
		         ((timestampClass != null) ?
		 timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))), 
		         ((stringClass != null) ?
		 stringClass : (stringClass = loadClass("java.lang.String"))), 
		         ((flightLocalClass != null) ?
		 flightLocalClass : (flightLocalClass = loadClass("airline.interfaces.FlightLocal"))), 
		         ((personLocalClass != null) ?
		 personLocalClass : (personLocalClass = loadClass("airline.interfaces.PersonLocal"))) });
	    // An empty Class array selects the no-argument findAll.
	    $method_findAll_3 = c.getMethod("findAll", new Class[] {});
	    $method_findByComment_4 = c.getMethod("findByComment", new Class[] {
		         ((stringClass != null) ?
		 stringClass : (stringClass = loadClass("java.lang.String"))) });
	    $method_findByPrimaryKey_5 = c.getMethod("findByPrimaryKey", new Class[] {
		         ((reservationPKClass != null) ?
		 reservationPKClass : (reservationPKClass = loadClass("airline.interfaces.ReservationPK"))) });
	    $method_findByRegistrationUtc_6 = c.getMethod("findByRegistrationUtc", new Class[] {
		         ((timestampClass != null) ?
		 timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))) });
	    // The container-level methods, getEJBHome through remove, are resolved on
	    // javax.ejb.EJBObject rather than on ReservationFacade.
	    c = (ejbObjectClass != null) ?
		ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"));
	    $method_getEJBHome_7 = c.getMethod("getEJBHome", new Class[] {});
	    $method_getHandle_8 = c.getMethod("getHandle", new Class[] {});
	    $method_getPrimaryKey_9 = c.getMethod("getPrimaryKey", new Class[] {});
	    $method_isIdentical_10 = c.getMethod("isIdentical", new Class[] {
		         ((ejbObjectClass != null) ?
		 ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))) });
	    $method_remove_11 = c.getMethod("remove", new Class[] {});
	    // c still holds EJBObject from the block above, and removeEntity and update are looked up
	    // on whatever c holds, so it must point back at ReservationFacade first.
	    c = (reservationFacadeClass != null) ?
		reservationFacadeClass : (reservationFacadeClass = loadClass("airline.interfaces.ReservationFacade"));
	    $method_removeEntity_12 = c.getMethod("removeEntity", new Class[] {
		         ((reservationLightValueClass != null) ?
		 reservationLightValueClass : (reservationLightValueClass = loadClass("airline.interfaces.ReservationLightValue"))) });
	    $method_update_13 = c.getMethod("update", new Class[] {
		         ((reservationLightValueClass != null) ?
		 reservationLightValueClass : (reservationLightValueClass = loadClass("airline.interfaces.ReservationLightValue"))) });
	}
	catch (NoSuchMethodException e) {
	    // Any missing method lands here, whether it is the four-argument invoke or one of the
	    // interface methods.
	    useNewInvoke = false;
	}
    }

    /** constructors **/
    public JOnASReservationFacadeRemote_Stub() {
        super();
    }

    public JOnASReservationFacadeRemote_Stub(RemoteRef ref) {
	super(ref);
    }

    /** class loader **/
    static Class loadClass(String cn) {
	try {
	    return Class.forName(cn);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    /** implementation of interface methods **/
    public ReservationValue
    create(ReservationLightValue $param_ReservationLightValue_1)
	throws RemoteException, CreateException, NamingException
    {
        // Assigned on both branches of the useNewInvoke test. Every other way out of the try ends
        // in a throw, so the final return only runs with a value set.
        ReservationValue $result;

            try {
        // The flag is read on every call, but it was fixed during class initialization, so all
        // calls through this class take the same path.
        if (useNewInvoke) {
        // The reflective path puts the single argument into an Object array and casts the Object
        // that ref.invoke returns. The long literal is fixed for this method and differs from
        // every other method's literal.
        $result = (ReservationValue)ref.invoke(this, $method_create_0, new Object[] {
            $param_ReservationLightValue_1 }, 2311212534652806335L);
    	    } else {

            // Index 0 selects operations[0], the create(ReservationLightValue) entry.
            RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    // Arguments are written in declared parameter order. A stream error here
                    // becomes MarshalException before ref.invoke(call) runs.
                    out.writeObject($param_ReservationLightValue_1);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            // Runs the call; exceptions raised by the remote method come out of this call rather
            // than being caught by the stub.
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                // A returned class that cannot be found locally and any stream failure both become
                // UnmarshalException. That is a RemoteException subtype, so callers see it as a
                // remote failure.
                $result = (ReservationValue)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                // Placed in finally so the call is released after a successful read and after
                // either unmarshalling failure.
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                // RuntimeException is caught first so it is rethrown unwrapped instead of falling
                // into the final Exception handler.
                throw ex;
            } catch (CreateException ex) {
                throw ex;
            } catch (RemoteException ex) {
                // MarshalException and UnmarshalException from above are RemoteException subtypes
                // and leave through this handler unchanged.
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                // ref.invoke is declared to throw Exception. Any checked exception other than
                // CreateException, RemoteException and NamingException is therefore wrapped here,
                // which keeps create's throws clause accurate; UnexpectedException is itself a
                // RemoteException.
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public ReservationValue
    create(Timestamp $param_Timestamp_1, FlightLocal $param_FlightLocal_2, PersonLocal $param_PersonLocal_3)
	throws RemoteException, CreateException, NamingException
    {
        ReservationValue $result;

            try {
        if (useNewInvoke) {
        // Three arguments go into the array in parameter order: timestamp, flight, person.
        $result = (ReservationValue)ref.invoke(this, $method_create_1, new Object[] {
            $param_Timestamp_1, $param_FlightLocal_2, $param_PersonLocal_3 }, 4164485394297461969L);
    	    } else {

            // Index 1 selects the three-argument create entry. On the stream path create(t, f, p)
            // writes three objects, while the four-argument overload uses index 2 and writes four.
            RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Timestamp_1);
                    out.writeObject($param_FlightLocal_2);
                    // FlightLocal and PersonLocal are written with writeObject like any other
                    // argument. If the stream cannot write either object, the IOException becomes
                    // MarshalException.
                    out.writeObject($param_PersonLocal_3);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (ReservationValue)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (CreateException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                // The same wrapping rule applies to this overload: only its three declared checked
                // types escape unwrapped.
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public ReservationValue
    create(Timestamp $param_Timestamp_1, String $param_String_2, FlightLocal $param_FlightLocal_3, PersonLocal $param_PersonLocal_4)
	throws RemoteException, CreateException, NamingException
    {
        ReservationValue $result;

            try {
        if (useNewInvoke) {
        // Four arguments go into the array in order: timestamp, string, flight, person.
        $result = (ReservationValue)ref.invoke(this, $method_create_2, new Object[] {
            $param_Timestamp_1, $param_String_2, $param_FlightLocal_3, $param_PersonLocal_4 }, -6756225126715821187L);
    	    } else {

            // Index 2 is the four-parameter create entry, the only create that carries a String.
            RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Timestamp_1);
                    // The String goes second, between the timestamp and the flight, matching the
                    // second parameter type in operations[2].
                    out.writeObject($param_String_2);
                    out.writeObject($param_FlightLocal_3);
                    out.writeObject($param_PersonLocal_4);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (ReservationValue)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (CreateException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public Collection
    findAll()
	throws RemoteException, FinderException, NamingException
    {
        Collection $result;

            try {
        if (useNewInvoke) {
        // No-argument methods pass null rather than an empty array as the parameter list.
        $result = (Collection)ref.invoke(this, $method_findAll_3, null, -4609096605735334920L);
    	    } else {

            // Index 3. With no arguments, the stream path skips getOutputStream entirely and goes
            // straight to invoke.
            RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);

            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                // Only the Collection type is checked by the cast; its elements arrive as whatever
                // the remote side returned.
                $result = (Collection)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (FinderException ex) {
                // FinderException is declared by findAll and passes through unchanged.
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public Collection
    findByComment(String $param_String_1)
	throws RemoteException, FinderException, NamingException
    {
        Collection $result;

            try {
        if (useNewInvoke) {
        $result = (Collection)ref.invoke(this, $method_findByComment_4, new Object[] {
            $param_String_1 }, -3445137097736560456L);
    	    } else {

            // On the stream path, findByComment with a comment string opens a call for index 4,
            // the findByComment(java.lang.String) entry, writes that one string and reads back a
            // Collection.
            RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_String_1);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (Collection)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (FinderException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public ReservationValue
    findByPrimaryKey(ReservationPK $param_ReservationPK_1)
	throws RemoteException, FinderException, NamingException
    {
        ReservationValue $result;

            try {
        if (useNewInvoke) {
        // Unlike the other finders, this one returns a single ReservationValue rather than a
        // Collection, so the cast is to ReservationValue.
        $result = (ReservationValue)ref.invoke(this, $method_findByPrimaryKey_5, new Object[] {
            $param_ReservationPK_1 }, 2771958896821954238L);
    	    } else {

            // Index 5 selects the entry that takes ReservationPK.
            RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ReservationPK_1);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (ReservationValue)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (FinderException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public Collection
    findByRegistrationUtc(Timestamp $param_Timestamp_1)
	throws RemoteException, FinderException, NamingException
    {
        Collection $result;

            try {
        if (useNewInvoke) {
        // The Timestamp goes into the array as an ordinary object argument.
        $result = (Collection)ref.invoke(this, $method_findByRegistrationUtc_6, new Object[] {
            $param_Timestamp_1 }, -1316324893729954724L);
    	    } else {

            // Index 6 selects the finder entry that takes java.sql.Timestamp.
            RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_Timestamp_1);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (Collection)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (FinderException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public EJBHome
    getEJBHome()
	throws RemoteException
    {
        EJBHome $result;

            try {
        if (useNewInvoke) {
        // getEJBHome declares only RemoteException, so the filter below has no application
        // exception to pass through.
        $result = (EJBHome)ref.invoke(this, $method_getEJBHome_7, null, 3163754803894080547L);
    	    } else {

            // Index 7, the first of the EJBObject operations in operations.
            RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);

            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (EJBHome)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (Exception ex) {
                // Any other checked exception from the call is wrapped as UnexpectedException
                // here.
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public Handle
    getHandle()
	throws RemoteException
    {
        Handle $result;

            try {
        if (useNewInvoke) {
        // Like getEJBHome, this declares only RemoteException, so the same two-handler filter
        // applies.
        $result = (Handle)ref.invoke(this, $method_getHandle_8, null, -1299374689989208114L);
    	    } else {

            // Index 8 selects the getHandle entry.
            RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);

            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (Handle)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public Object
    getPrimaryKey()
	throws RemoteException
    {
        Object $result;

            try {
        if (useNewInvoke) {
        // The cast to Object does nothing; callers must cast the returned key to its concrete type
        // themselves.
        $result = (Object)ref.invoke(this, $method_getPrimaryKey_9, null, 4840115071604865751L);
    	    } else {

            // Index 9 selects the getPrimaryKey entry.
            RemoteCall call = ref.newCall(this, operations, 9, interfaceHash);

            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (Object)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public boolean
    isIdentical(EJBObject $param_EJBObject_1)
	throws RemoteException
    {
        // The result is a primitive, so the two paths obtain it differently.
        boolean $result;

            try {
        if (useNewInvoke) {
        // The reflective invoke returns a boxed Boolean, which is unboxed here.
        $result = (boolean)((Boolean)ref.invoke(this, $method_isIdentical_10, new Object[] {
            $param_EJBObject_1 }, -5909123752501984271L)).booleanValue();
    	    } else {

            // Index 10 selects isIdentical(javax.ejb.EJBObject).
            RemoteCall call = ref.newCall(this, operations, 10, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    // The EJBObject to compare is written as an object argument.
                    out.writeObject($param_EJBObject_1);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                // The stream path reads a raw boolean with readBoolean. That cannot throw
                // ClassNotFoundException, so only the IOException handler is present.
                $result = (boolean)in.readBoolean();
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            return $result;

    }

    /** implementation of interface methods **/
    public void
    remove()
	throws RemoteException, RemoveException
    {

            try {
        if (useNewInvoke) {
        // remove is void, so the value returned by invoke is ignored.
        ref.invoke(this, $method_remove_11, null, -5013858639939630501L);
    	    } else {

            // Index 11, the no-argument remove from EJBObject, which is a separate operation from
            // removeEntity at index 12.
            RemoteCall $call = ref.newCall(this, operations, 11, interfaceHash);

            ref.invoke($call);
            // No result is read, so done follows invoke directly with no try block around a read.
            ref.done($call);
    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (RemoveException ex) {
                // RemoveException is the only application exception that remove declares.
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }

    }

    /** implementation of interface methods **/
    public void
    removeEntity(ReservationLightValue $param_ReservationLightValue_1)
	throws RemoteException, FinderException, RemoveException, NamingException
    {

            try {
        if (useNewInvoke) {
        // The result is void; the single ReservationLightValue is the only argument.
        ref.invoke(this, $method_removeEntity_12, new Object[] {
            $param_ReservationLightValue_1 }, -8793618641841936523L);
    	    } else {

            // Index 12 selects the removeEntity entry.
            RemoteCall call = ref.newCall(this, operations, 12, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ReservationLightValue_1);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            ref.done(call);

    	    }
            } catch (RuntimeException ex) {
                // The handlers mirror the throws clause: RuntimeException, RemoteException,
                // FinderException, RemoveException and NamingException each leave unchanged, and
                // any other checked exception is wrapped.
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (FinderException ex) {
                throw ex;
            } catch (RemoveException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }

    }

    /** implementation of interface methods **/
    public ReservationValue
    update(ReservationLightValue $param_ReservationLightValue_1)
	throws RemoteException, FinderException, NamingException
    {
        ReservationValue $result;

            try {
        if (useNewInvoke) {
        // update takes the same ReservationLightValue type as create(ReservationLightValue) and
        // removeEntity. It returns a ReservationValue and declares FinderException where create
        // declares CreateException.
        $result = (ReservationValue)ref.invoke(this, $method_update_13, new Object[] {
            $param_ReservationLightValue_1 }, -813371151473275374L);
    	    } else {

            // Index 13, the last entry in operations.
            RemoteCall call = ref.newCall(this, operations, 13, interfaceHash);

            {
                try {
                    java.io.ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ReservationLightValue_1);
                }
                catch (java.io.IOException ex) {
                    throw new MarshalException("error marshalling arguments", ex);
                }
            }
            ref.invoke(call);
            try {
                java.io.ObjectInput in = call.getInputStream();
                $result = (ReservationValue)in.readObject();
            }
            catch (ClassNotFoundException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            catch (java.io.IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
            finally {
                ref.done(call);
            }

    	    }
            } catch (RuntimeException ex) {
                throw ex;
            } catch (RemoteException ex) {
                throw ex;
            } catch (FinderException ex) {
                throw ex;
            } catch (NamingException ex) {
                throw ex;
            } catch (Exception ex) {
                throw new UnexpectedException("undeclared checked exception", ex);
            }
            // Reached only after one of the two paths has assigned $result.
            return $result;

    }

}
