/*
 * Serves incoming Java RMI calls for a person-facade object through the skeleton protocol.
 * dispatch turns the caller's operation number or method hash into one of fourteen operations,
 * reads that operation's arguments from the call's input stream, invokes the matching method on
 * the target and writes any return value to the result stream. The operations table, the hash
 * chain and the switch share one numbering, so index n in the table, the hash that maps to n and
 * case n all name the same method. Ten cases call the facade interface directly, while four EJB
 * object methods go through the target cast to JSessionRemote.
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
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import org.objectweb.jonas_ejb.container.JSessionRemote;

/**
 * Holds no per-instance state, so one skeleton can dispatch calls for any target passed to
 * dispatch; the only shared data are the two static constants.
 */
public final class JOnASPersonFacadeRemote_Skel implements Skeleton
{

    /**
     * Position in this array is the operation number: entry 0 is the PersonLightValue create,
     * entry 13 is update. Reordering it would break that match unless the hash chain and the
     * switch cases were renumbered in step.
     */
    private static final Operation operations[] =
    {
        new Operation("airline.interfaces.PersonValue create(airline.interfaces.PersonLightValue)"), new Operation("airline.interfaces.PersonValue create(java.lang.String, java.lang.String)"), new Operation("java.util.Collection findAll()"), new Operation("java.util.Collection findByFirstName(java.lang.String)"), new Operation("java.util.Collection findByFirstNameAndLastName(java.lang.String, java.lang.String)"), new Operation("java.util.Collection findByLastName(java.lang.String)"), new Operation("airline.interfaces.PersonValue findByPrimaryKey(java.lang.Integer)"), new Operation("javax.ejb.EJBHome getEJBHome()"), new Operation("javax.ejb.Handle getHandle()"), new Operation("java.lang.Object getPrimaryKey()"), 
        new Operation("boolean isIdentical(javax.ejb.EJBObject)"), new Operation("void remove()"), new Operation("void removeEntity(airline.interfaces.PersonLightValue)"), new Operation("airline.interfaces.PersonValue update(airline.interfaces.PersonLightValue)")
    };
    /**
     * Checked only when the caller supplies a nonnegative operation number. It guards that the
     * caller's numbering refers to this same interface.
     */
    private static final long interfaceHash = -5026698140060766368L;

    /**
     * A negative opnum means the caller identifies the method by hash and not by number.
     * Exceptions thrown by the target's own methods are not caught anywhere in this method and
     * leave dispatch unchanged, for the RMI runtime to report.
     */
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // Under the hash-based form, interfaceHash is not checked at all; the method hash alone
        // picks the operation.
        if(opnum < 0)
        {
            // Each hash maps to exactly one table index, so for example a caller sending the hash
            // in this first test gets opnum 0, the PersonLightValue create. A hash not in the
            // chain fails here with UnmarshalException, before any argument is read.
            if(hash == 5723277219436515089L)
                opnum = 0;
            else
            if(hash == 7871078929581864152L)
                opnum = 1;
            else
            if(hash == -4609096605735334920L)
                opnum = 2;
            else
            if(hash == -2314660813173949508L)
                opnum = 3;
            else
            if(hash == -2687963810005670814L)
                opnum = 4;
            else
            if(hash == 3098285754108121429L)
                opnum = 5;
            else
            if(hash == -7697034234840900052L)
                opnum = 6;
            else
            if(hash == 3163754803894080547L)
                opnum = 7;
            else
            if(hash == -1299374689989208114L)
                opnum = 8;
            else
            if(hash == 4840115071604865751L)
                opnum = 9;
            else
            if(hash == -5909123752501984271L)
                opnum = 10;
            else
            if(hash == -5013858639939630501L)
                opnum = 11;
            else
            if(hash == 4740340771067409094L)
                opnum = 12;
            else
            if(hash == 2588045488142078922L)
                opnum = 13;
            else
                throw new UnmarshalException("invalid method hash");
        } else
        if(hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        // The cast assumes the target implements the facade interface; any other object raises
        // ClassCastException before a case runs.
        JOnASPersonFacadeRemote server = (JOnASPersonFacadeRemote)obj;
        // Every case follows the same order: read arguments, release the input stream, call the
        // target, then obtain the result stream and write the result.
        switch(opnum)
        {
        case 0: // 'airline.interfaces.PersonValue create(airline.interfaces.PersonLightValue)'
        {
            // Declared outside the try so the value read inside it can be used after the finally
            // block has run.
            PersonLightValue $param_PersonLightValue_1;
            try
            {
                ObjectInput in = call.getInputStream();
                // An object of another class passes readObject but fails this cast with
                // ClassCastException, which the catches below do not turn into an
                // UnmarshalException.
                $param_PersonLightValue_1 = (PersonLightValue)in.readObject();
            }
            catch(IOException e)
            {
                // Both read failures are reported the same way, as UnmarshalException carrying the
                // original exception as its cause.
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                // Being in finally, the release happens whether reading succeeded or not, and
                // always before the target method runs.
                call.releaseInputStream();
            }
            // If create throws, no result stream is requested and the exception propagates out of
            // dispatch.
            PersonValue $result = server.create($param_PersonLightValue_1);
            try
            {
                // Passing true asks for a normal-return result stream, as opposed to one that
                // carries an exception back to the caller.
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                // The break sits inside the try so the case ends right after the write; a write
                // failure instead becomes MarshalException.
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Two Strings must be read in the order the caller wrote them; swapping the reads would
        // swap the first and second arguments passed to create.
        case 1: // 'airline.interfaces.PersonValue create(java.lang.String, java.lang.String)'
        {
            String $param_String_1;
            String $param_String_2;
            try
            {
                ObjectInput in = call.getInputStream();
                $param_String_1 = (String)in.readObject();
                $param_String_2 = (String)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            PersonValue $result = server.create($param_String_1, $param_String_2);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Takes no arguments, so the input stream is released without reading anything from it.
        case 2: // 'java.util.Collection findAll()'
        {
            call.releaseInputStream();
            // The Collection is written with writeObject, so its elements must be serializable for
            // the return to succeed.
            Collection $result = server.findAll();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Same shape as case 0, with a single String argument.
        case 3: // 'java.util.Collection findByFirstName(java.lang.String)'
        {
            String $param_String_1;
            try
            {
                ObjectInput in = call.getInputStream();
                $param_String_1 = (String)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            Collection $result = server.findByFirstName($param_String_1);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // As in case 1, the two Strings are read and passed in wire order.
        case 4: // 'java.util.Collection findByFirstNameAndLastName(java.lang.String, java.lang.String)'
        {
            String $param_String_1;
            String $param_String_2;
            try
            {
                ObjectInput in = call.getInputStream();
                $param_String_1 = (String)in.readObject();
                $param_String_2 = (String)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            Collection $result = server.findByFirstNameAndLastName($param_String_1, $param_String_2);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Same shape as case 3, forwarding to findByLastName.
        case 5: // 'java.util.Collection findByLastName(java.lang.String)'
        {
            String $param_String_1;
            try
            {
                ObjectInput in = call.getInputStream();
                $param_String_1 = (String)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            Collection $result = server.findByLastName($param_String_1);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // The key arrives as an Integer object, not a primitive int, and is read with readObject.
        case 6: // 'airline.interfaces.PersonValue findByPrimaryKey(java.lang.Integer)'
        {
            Integer $param_Integer_1;
            try
            {
                ObjectInput in = call.getInputStream();
                // A null written by the caller casts to a null Integer and reaches
                // findByPrimaryKey as null.
                $param_Integer_1 = (Integer)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            PersonValue $result = server.findByPrimaryKey($param_Integer_1);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // getEJBHome is reached through JSessionRemote, so the target must also be that type;
        // otherwise this cast throws ClassCastException.
        case 7: // 'javax.ejb.EJBHome getEJBHome()'
        {
            call.releaseInputStream();
            EJBHome $result = ((JSessionRemote)server).getEJBHome();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Like case 7, handled on the target viewed as JSessionRemote.
        case 8: // 'javax.ejb.Handle getHandle()'
        {
            call.releaseInputStream();
            Handle $result = ((JSessionRemote)server).getHandle();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // The key is returned as a plain Object and written with writeObject, so its runtime type
        // must be serializable.
        case 9: // 'java.lang.Object getPrimaryKey()'
        {
            call.releaseInputStream();
            Object $result = ((JSessionRemote)server).getPrimaryKey();
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // The argument is read as an EJBObject, so a stub for another remote object can be
        // compared against this one.
        case 10: // 'boolean isIdentical(javax.ejb.EJBObject)'
        {
            EJBObject $param_EJBObject_1;
            try
            {
                ObjectInput in = call.getInputStream();
                $param_EJBObject_1 = (EJBObject)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            boolean $result = ((JSessionRemote)server).isIdentical($param_EJBObject_1);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                // A primitive boolean is written with writeBoolean rather than boxed through
                // writeObject, so the caller must read it back as a primitive.
                out.writeBoolean($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // remove is called on the facade interface itself, unlike the other three EJB object
        // methods in cases 7 to 10.
        case 11: // 'void remove()'
        {
            call.releaseInputStream();
            server.remove();
            try
            {
                // Even with nothing to return, the result stream is still requested so the caller
                // receives a normal-return reply.
                ObjectOutput out = call.getResultStream(true);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Like case 11, returns nothing, so no value follows the normal-return reply.
        case 12: // 'void removeEntity(airline.interfaces.PersonLightValue)'
        {
            PersonLightValue $param_PersonLightValue_1;
            try
            {
                ObjectInput in = call.getInputStream();
                $param_PersonLightValue_1 = (PersonLightValue)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            server.removeEntity($param_PersonLightValue_1);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Same read, release, call and write order as case 0, forwarding to update.
        case 13: // 'airline.interfaces.PersonValue update(airline.interfaces.PersonLightValue)'
        {
            PersonLightValue $param_PersonLightValue_1;
            try
            {
                ObjectInput in = call.getInputStream();
                $param_PersonLightValue_1 = (PersonLightValue)in.readObject();
            }
            catch(IOException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            catch(ClassNotFoundException e)
            {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally
            {
                call.releaseInputStream();
            }
            PersonValue $result = server.update($param_PersonLightValue_1);
            try
            {
                ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
                break;
            }
            catch(IOException e)
            {
                throw new MarshalException("error marshalling return", e);
            }
        }

        // Reached only when the caller sends a number outside 0 to 13 directly; hashes are already
        // resolved into that range above.
        default:
            throw new UnmarshalException("invalid method number");
        }
    }

    /**
     * Lists the operations in their dispatch order.
     */
    public Operation[] getOperations()
    {
        // Returns a copy, so a caller that changes the returned array cannot change the shared
        // static table that dispatch's numbering relies on.
        return (Operation[])operations.clone();
    }

}
