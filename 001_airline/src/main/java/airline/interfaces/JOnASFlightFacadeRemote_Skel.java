/*
 * Serves remote calls on a flight facade object: the RMI runtime hands `dispatch` a target object,
 * a call carrying its serialized arguments, an operation number and a hash. `dispatch` first
 * settles which of fourteen operations is meant, either from the hash alone or by checking the
 * number against a single interface hash. It then reads that operation's arguments from the call's
 * input stream, releases the stream, runs the method on the target, and serializes any return
 * value onto the call's result stream. The static `operations` table lists the same fourteen
 * signatures in the same order as the switch cases, and `getOperations` hands out a copy of it.
 */
package airline.interfaces;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

/**
 * Implements the `java.rmi.server.Skeleton` contract, so it holds no per-call state; everything a
 * call needs arrives as parameters to `dispatch`.
 */
public final class JOnASFlightFacadeRemote_Skel implements Skeleton {
    /**
     * Index i of this array describes the method that switch case i in `dispatch` runs, so adding,
     * removing or reordering an entry also means changing the hash chain and the case numbers.
     */
    private static final Operation[] operations = {
            new Operation("airline.interfaces.FlightValue create(airline.interfaces.FlightLightValue)")
            , new Operation("airline.interfaces.FlightValue create(java.lang.String, java.sql.Timestamp, java.sql.Timestamp)")
            , new Operation("java.util.Collection findAll()")
            , new Operation("java.util.Collection findByArrivalUtc(java.sql.Timestamp)")
            , new Operation("java.util.Collection findByDepartureUtc(java.sql.Timestamp)")
            , new Operation("java.util.Collection findByName(java.lang.String)")
            , new Operation("airline.interfaces.FlightValue findByPrimaryKey(java.lang.Integer)")
            , new Operation("javax.ejb.EJBHome getEJBHome()")
            , new Operation("javax.ejb.Handle getHandle()")
            , new Operation("java.lang.Object getPrimaryKey()")
            , new Operation("boolean isIdentical(javax.ejb.EJBObject)")
            , new Operation("void remove()")
            , new Operation("void removeEntity(airline.interfaces.FlightLightValue)")
            , new Operation("airline.interfaces.FlightValue update(airline.interfaces.FlightLightValue)")
    };
    
    /**
     * Checked only when a caller passes a non-negative operation number; a mismatch means the
     * caller was built against a different method set, so numbering by index could pick the wrong
     * method.
     */
    private static final long interfaceHash = 7133369150332947884L;
    
    /**
     * Any exception thrown by the server method itself is not caught here and leaves through the
     * `throws Exception` clause; only stream failures are wrapped into `UnmarshalException` or
     * `MarshalException`.
     */
    public void dispatch(Remote obj, RemoteCall theCall, int opnum, long hash)
            throws Exception
    {
        // A negative number means the caller picked the method by its hash, so the hash alone must
        // be turned into a table index before the switch.
        if (opnum < 0) {
            // For example, a call with `opnum` -1 and this hash gets `opnum` 0 and runs the
            // `create(FlightLightValue)` case, the first entry of `operations`.
            if (hash == 3270132192544205927L) {
                opnum = 0;
            } else if (hash == -9108747750031509718L) {
                opnum = 1;
            } else if (hash == -4609096605735334920L) {
                opnum = 2;
            } else if (hash == 4018829627478055267L) {
                opnum = 3;
            } else if (hash == -2945940456947980201L) {
                opnum = 4;
            } else if (hash == -7685908241757738083L) {
                opnum = 5;
            } else if (hash == -6113465290779404846L) {
                opnum = 6;
            } else if (hash == 3163754803894080547L) {
                opnum = 7;
            } else if (hash == -1299374689989208114L) {
                opnum = 8;
            } else if (hash == 4840115071604865751L) {
                opnum = 9;
            } else if (hash == -5909123752501984271L) {
                opnum = 10;
            } else if (hash == -5013858639939630501L) {
                opnum = 11;
            } else if (hash == -5218995942048709816L) {
                opnum = 12;
            } else if (hash == -6244277239978762074L) {
                opnum = 13;
            } else {
                // An unknown hash fails before anything is read from the call, so the argument
                // stream is never opened or released on this path.
                throw new UnmarshalException("invalid method hash");
            }
        } else {
            // With an explicit operation number the per-method hash is ignored and only the
            // whole-interface hash is compared.
            if (hash != interfaceHash)
                throw new SkeletonMismatchException("interface hash mismatch");
        }
        // Throws `ClassCastException` if the exported object does not implement the flight facade
        // interface; that exception is not converted to an RMI exception here.
        JOnASFlightFacadeRemote server = (JOnASFlightFacadeRemote) obj;
        switch (opnum) {
            case 0: // create(airline.interfaces.FlightLightValue)
            {
                airline.interfaces.FlightLightValue $param_FlightLightValue_1;
                try {
                    // Arguments must be read in exactly the order and types the caller wrote them;
                    // a wrong type shows up as `ClassCastException` from the cast, not as an
                    // unmarshal error.
                    ObjectInput in = theCall.getInputStream();
                    $param_FlightLightValue_1 = (airline.interfaces.FlightLightValue) in
                            .readObject();
                } catch (IOException e) {
                    // Both read failures, I/O and a missing class, become the same
                    // `UnmarshalException` with the original kept as the cause.
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    // The input stream is released in `finally`, so it is released whether the
                    // arguments were read or the read threw.
                    theCall.releaseInputStream();
                }
                // The server method runs only after the input stream is released, so it cannot
                // read further from the call.
                airline.interfaces.FlightValue $result = server.create($param_FlightLightValue_1);
                try {
                    // Passing `true` asks for the result stream of a normal return; it is opened
                    // only after the server method returned without throwing.
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 1: // create(java.lang.String, java.sql.Timestamp, java.sql.Timestamp)
            {
                java.lang.String $param_String_1;
                java.sql.Timestamp $param_Timestamp_2;
                java.sql.Timestamp $param_Timestamp_3;
                // The name, then the first timestamp, then the second are read in this fixed
                // order, and they are passed to `create` in that same order.
                try {
                    ObjectInput in = theCall.getInputStream();
                    $param_String_1 = (java.lang.String) in.readObject();
                    $param_Timestamp_2 = (java.sql.Timestamp) in.readObject();
                    $param_Timestamp_3 = (java.sql.Timestamp) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // Each of the three arguments is passed as read, including a null.
                airline.interfaces.FlightValue $result = server.create($param_String_1,
                        $param_Timestamp_2, $param_Timestamp_3);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 2: // findAll()
            {
                // This method takes no arguments, so the input stream is released right away
                // without reading from it.
                theCall.releaseInputStream();
                // The returned collection is written as one object, so every element it holds must
                // be serializable for the write below to succeed.
                java.util.Collection $result = server.findAll();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 3: // findByArrivalUtc(java.sql.Timestamp)
            {
                java.sql.Timestamp $param_Timestamp_1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    // Only one timestamp is read; any extra data the caller wrote is left unread
                    // when the stream is released.
                    $param_Timestamp_1 = (java.sql.Timestamp) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // Whatever collection the server returns is written back as is.
                java.util.Collection $result = server.findByArrivalUtc($param_Timestamp_1);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 4: // findByDepartureUtc(java.sql.Timestamp)
            {
                java.sql.Timestamp $param_Timestamp_1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    $param_Timestamp_1 = (java.sql.Timestamp) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // Same flow as the arrival query, with the timestamp passed to the departure
                // finder instead.
                java.util.Collection $result = server.findByDepartureUtc($param_Timestamp_1);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 5: // findByName(java.lang.String)
            {
                java.lang.String $param_String_1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    $param_String_1 = (java.lang.String) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // The name is passed through as read; a null name reaches the finder unchanged.
                java.util.Collection $result = server.findByName($param_String_1);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 6: // findByPrimaryKey(java.lang.Integer)
            {
                java.lang.Integer $param_Integer_1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    $param_Integer_1 = (java.lang.Integer) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // The key is read as an `Integer`, so a caller that sends any other key type fails
                // at the cast.
                airline.interfaces.FlightValue $result = server.findByPrimaryKey($param_Integer_1);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 7: // getEJBHome()
            {
                theCall.releaseInputStream();
                // Operations 7 to 10 are not called through the facade interface but through a
                // cast to the container's `JSessionRemote` type, so the target must implement both
                // types.
                javax.ejb.EJBHome $result = ((org.objectweb.jonas_ejb.container.JSessionRemote) server)
                        .getEJBHome();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 8: // getHandle()
            {
                theCall.releaseInputStream();
                // Returns the handle through the same container-type cast as `getEJBHome`.
                javax.ejb.Handle $result = ((org.objectweb.jonas_ejb.container.JSessionRemote) server)
                        .getHandle();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 9: // getPrimaryKey()
            {
                theCall.releaseInputStream();
                // The primary key is written as a plain `Object`, whatever its runtime type.
                java.lang.Object $result = ((org.objectweb.jonas_ejb.container.JSessionRemote) server)
                        .getPrimaryKey();
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 10: // isIdentical(javax.ejb.EJBObject)
            {
                javax.ejb.EJBObject $param_EJBObject_1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    // The argument is an object reference read from the stream like any other
                    // argument and cast to `EJBObject`.
                    $param_EJBObject_1 = (javax.ejb.EJBObject) in.readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                boolean $result = ((org.objectweb.jonas_ejb.container.JSessionRemote) server)
                        .isIdentical($param_EJBObject_1);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    // The boolean result is written as a primitive with `writeBoolean` rather than
                    // as a boxed object.
                    out.writeBoolean($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 11: // remove()
            {
                theCall.releaseInputStream();
                // The method returns nothing, but the result stream is still opened below so that
                // a normal return is signalled to the caller.
                server.remove();
                try {
                    // Nothing is written; opening the stream with `true` is the entire reply for a
                    // void method.
                    ObjectOutput out = theCall.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 12: // removeEntity(airline.interfaces.FlightLightValue)
            {
                airline.interfaces.FlightLightValue $param_FlightLightValue_1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    $param_FlightLightValue_1 = (airline.interfaces.FlightLightValue) in
                            .readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // The argument is passed straight through; any exception the server throws here
                // leaves `dispatch` before the result stream is opened.
                server.removeEntity($param_FlightLightValue_1);
                try {
                    // As with `remove`, the stream is opened only to signal a normal return, and
                    // no value follows.
                    ObjectOutput out = theCall.getResultStream(true);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 13: // update(airline.interfaces.FlightLightValue)
            {
                airline.interfaces.FlightLightValue $param_FlightLightValue_1;
                try {
                    ObjectInput in = theCall.getInputStream();
                    $param_FlightLightValue_1 = (airline.interfaces.FlightLightValue) in
                            .readObject();
                } catch (IOException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                } finally {
                    theCall.releaseInputStream();
                }
                // The value returned by the server is sent back, not the argument that was passed
                // in.
                airline.interfaces.FlightValue $result = server.update($param_FlightLightValue_1);
                try {
                    ObjectOutput out = theCall.getResultStream(true);
                    out.writeObject($result);
                } catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            default:
                // Reached when a non-negative number passed the interface hash check but is 14 or
                // more.
                throw new UnmarshalException("invalid method number");
        }
    }
    
    public Operation[] getOperations() {
        try {
            // A clone is returned so callers cannot replace entries in the shared static array;
            // the clone is shallow, so the `Operation` objects themselves are shared.
            return operations.clone();
        } catch (Throwable t) {
            // `rethrow` throws `t` unchanged, so the `throw` here is never reached; writing it
            // lets the compiler see that this branch does not fall through.
            throw rethrow(t);
        }
    }
    
    /**
     * The type parameter `T` is inferred as an unchecked type at the call site, so any
     * `Throwable`, checked or not, can be thrown from a method that does not declare it. The
     * `RuntimeException` return type exists only so callers can write `throw rethrow(t)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t)
            throws T
    {
        // The cast to `T` is erased at runtime and performs no check, so `t` is thrown as its
        // original type.
        throw (T) t;
    }
}
