/*
 * Receives incoming RMI calls for the flight facade home and routes each one to the matching
 * JOnASFlightFacadeHome method. dispatch turns the call identifier into an operation index, reads
 * any argument, releases the input stream, invokes the home and writes the reply to the result
 * stream. The operations table, its order and the method hashes must stay aligned with
 * JOnASFlightFacadeHome_Stub, which sends the same values.
 */
package airline.interfaces;

public final class JOnASFlightFacadeHome_Skel implements java.rmi.server.Skeleton {
	/**
	 * The array order defines operation numbers 0 to 4, used both by dispatch and by the stub's
	 * older call path.
	 */
	private static final java.rmi.server.Operation[] operations = {new java.rmi.server.Operation("airline.interfaces.FlightFacade create()"),
					new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
					new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle()"),
					new java.rmi.server.Operation("void remove(java.lang.Object)"),
					new java.rmi.server.Operation("void remove(javax.ejb.Handle)")};
	private static final long interfaceHash = 8492650525466920450L;
	public void dispatch(java.rmi.Remote remoteobj, java.rmi.server.RemoteCall call, int object_num, long hash) throws java.lang.Exception {
// A negative object_num means the method was named by its hash, which is mapped to the same 0 to 4
// index; otherwise the index came directly and the interface hash must match, or the call fails as
// a skeleton mismatch.
if (object_num < 0) {
 if (hash==623195226751741406L) {
  object_num=0;
 } else if (hash==6217030353865232067L) {
  object_num=1;
 } else if (hash==-8748260460775500658L) {
  object_num=2;
 } else if (hash==4460578865329725433L) {
  object_num=3;
 } else if (hash==1121126102706750000L) {
  object_num=4;
 } else {
  throw new java.rmi.UnmarshalException("invalid method hash");
 }

} else {
 if(hash!=interfaceHash) throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");

}

		airline.interfaces.JOnASFlightFacadeHome server = (airline.interfaces.JOnASFlightFacadeHome)remoteobj;
		switch (object_num) {
			case 0: {
				// create takes no arguments, so the input stream is released at once;
				// getResultStream(true) marks the reply as a normal return.
				call.releaseInputStream();
				// Exceptions thrown by the home, such as CreateException, are not caught here and
				// leave dispatch for the RMI runtime to deliver.
				airline.interfaces.FlightFacade server_result = server.create();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(server_result);
				} catch(java.io.IOException e){
					throw new java.rmi.MarshalException("error marshalling return",e);
				}
				break;
			}
			case 1: {
				call.releaseInputStream();
				javax.ejb.EJBMetaData server_result = server.getEJBMetaData();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(server_result);
				} catch(java.io.IOException e){
					throw new java.rmi.MarshalException("error marshalling return",e);
				}
				break;
			}
			case 2: {
				call.releaseInputStream();
				javax.ejb.HomeHandle server_result = server.getHomeHandle();
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
					out.writeObject(server_result);
				} catch(java.io.IOException e){
					throw new java.rmi.MarshalException("error marshalling return",e);
				}
				break;
			}
			case 3: {
				// The argument is read in full and the stream released in finally before remove
				// runs, so an unreadable or unloadable argument fails as UnmarshalException
				// without reaching the home.
				java.lang.Object[] args = new java.lang.Object[1];
				try {
					java.io.ObjectInput in = call.getInputStream();
					args[0] = (java.lang.Object)in.readObject();
				} catch(java.io.IOException e){
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
				} catch(java.lang.ClassNotFoundException e){
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
				}
				finally {
					call.releaseInputStream();
				}
				server.remove(args[0]);
				try {
					// Opening the result stream without writing a value still tells the client
					// that the void call returned normally.
					java.io.ObjectOutput out = call.getResultStream(true);
				} catch(java.io.IOException e){
					throw new java.rmi.MarshalException("error marshalling return",e);
				}
				break;
			}
			case 4: {
				javax.ejb.Handle server_arg = null;
				try {
					java.io.ObjectInput in = call.getInputStream();
					server_arg = (javax.ejb.Handle)in.readObject();
				} catch(java.io.IOException e){
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
				} catch(java.lang.ClassNotFoundException e){
					throw new java.rmi.UnmarshalException("error unmarshalling arguments",e);
				}
				finally {
					call.releaseInputStream();
				}
				server.remove(server_arg);
				try {
					java.io.ObjectOutput out = call.getResultStream(true);
				} catch(java.io.IOException e){
					throw new java.rmi.MarshalException("error marshalling return",e);
				}
				break;
			}
			default:
				// Reached only when a caller sends a non-negative index above 4 together with a
				// matching interface hash.
				throw new java.rmi.UnmarshalException("invalid method number");
		}
	}
	public java.rmi.server.Operation[] getOperations () {
		try {
			return (java.rmi.server.Operation[]) operations.clone();
		} catch (Throwable e) {
			throw rethrow (e);
		}
	}
	/**
	 * The unchecked cast to T is erased, so any Throwable, checked or not, leaves getOperations
	 * without being wrapped or declared.
	 */
	private static <T extends Throwable> RuntimeException rethrow (Throwable t) throws T {
		throw (T) t;
	}
}
