/*
 * Receives RMI calls for the ReservationFacade home and runs them on a JOnASReservationFacadeHome
 * object. dispatch first works out which of five operations is wanted. When opnum is negative it
 * uses the per-method hash, and otherwise it checks the interface hash and keeps opnum. It then
 * reads any argument from the call, invokes the matching home method, and writes the result to the
 * call's result stream. The operations table lists the five signatures in the same order as the
 * case numbers in dispatch.
 */
package airline.interfaces;

public final class JOnASReservationFacadeHome_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * The index in this array equals the opnum handled by the switch below, so reordering entries
     * would break that match.
     */
    private static final java.rmi.server.Operation[] operations = {
        new java.rmi.server.Operation("airline.interfaces.ReservationFacade create()"),
        new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
        new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle()"),
        new java.rmi.server.Operation("void remove(java.lang.Object)"),
        new java.rmi.server.Operation("void remove(javax.ejb.Handle)")
    };

    /**
     * This is compared with the hash sent by callers that number methods by opnum, and a mismatch
     * raises SkeletonMismatchException instead of dispatching.
     */
    private static final long interfaceHash = 7066462971407796815L;

    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
        throws Exception
    {
        // A negative opnum means the caller names the method by its hash alone. Each known hash is
        // mapped to the opnum of its case below; for example, a hash matching the first branch
        // becomes 0 and runs create().
        if (opnum < 0)
        {
            if (hash == 4339435803816954727L)
            {
                opnum = 0;
            }
            else if (hash == 6217030353865232067L)
            {
                opnum = 1;
            }
            else if (hash == -8748260460775500658L)
            {
                opnum = 2;
            }
            else if (hash == 4460578865329725433L)
            {
                opnum = 3;
            }
            else if (hash == 1121126102706750000L)
            {
                opnum = 4;
            }
            else
            {
                // A hash not in this list is rejected before the server object is touched.
                throw new java.rmi.UnmarshalException("invalid method hash");
            }
        }
        else
        {
            if (hash != interfaceHash)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
        }

        // The cast fails with ClassCastException if the dispatch target is not this home class.
        JOnASReservationFacadeHome server = (JOnASReservationFacadeHome) obj;
        switch (opnum)
        {
        case 0: // create()
        {
            // create takes no arguments, so the input stream is released before the call.
            call.releaseInputStream();
            airline.interfaces.ReservationFacade $result = server.create();
            try {
                // Passing true marks a normal return, so the result stream carries $result as a
                // value rather than an exception.
                java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException("error marshalling return", ex);
            }
            break;
        }

        case 1: // getEJBMetaData()
        {
            call.releaseInputStream();
            // getEJBMetaData is reached through JHome, so server is cast to that type.
            javax.ejb.EJBMetaData $result = ((org.objectweb.jonas_ejb.container.JHome) server).getEJBMetaData();
            try {
                java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException("error marshalling return", ex);
            }
            break;
        }

        case 2: // getHomeHandle()
        {
            call.releaseInputStream();
            javax.ejb.HomeHandle $result = ((org.objectweb.jonas_ejb.container.JHome) server).getHomeHandle();
            try {
                java.io.ObjectOutput out = call.getResultStream(true);
                out.writeObject($result);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException("error marshalling return", ex);
            }
            break;
        }

        case 3: // remove(java.lang.Object)
        {
            java.lang.Object $param_Object_1;
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_Object_1 = (java.lang.Object) in.readObject();
            } catch (java.io.IOException ex) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } finally {
                // The input is released in finally so it is freed even when reading the argument
                // fails.
                call.releaseInputStream();
            }
            ((org.objectweb.jonas_ejb.container.JSessionHome) server).remove($param_Object_1);
            try {
                // remove returns void, so only the normal-return stream is opened and no value is
                // written.
                call.getResultStream(true);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException("error marshalling return", ex);
            }
            break;
        }

        case 4: // remove(javax.ejb.Handle)
        {
            javax.ejb.Handle $param_Handle_1;
            try {
                java.io.ObjectInput in = call.getInputStream();
                $param_Handle_1 = (javax.ejb.Handle) in.readObject();
            } catch (java.io.IOException ex) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } catch (java.lang.ClassNotFoundException ex) {
                throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
            } finally {
                call.releaseInputStream();
            }
            server.remove($param_Handle_1);
            try {
                call.getResultStream(true);
            } catch (java.io.IOException ex) {
                throw new java.rmi.MarshalException("error marshalling return", ex);
            }
            break;
        }

        default:
            // Any opnum outside 0 to 4 that passed the interface hash check ends here.
            throw new java.rmi.UnmarshalException("invalid method number");
        }
    }

    public java.rmi.server.Operation[] getOperations()
    {
        // A copy is returned so callers cannot change the shared static operations table.
        return (java.rmi.server.Operation[]) operations.clone();
    }
}
