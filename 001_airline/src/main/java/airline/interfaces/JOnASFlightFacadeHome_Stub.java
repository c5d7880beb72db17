/*
 * Acts as the client-side proxy for the flight facade home, turning each FlightFacadeHome and
 * EJBHome call into an RMI request on its remote reference. A static initializer checks once
 * whether RemoteRef offers the invoke form that takes a Method and a hash. If it does, each call
 * passes its Method object and hash to that form. Otherwise each call opens a RemoteCall by
 * operation index and interface hash, marshals arguments, invokes and then releases the call. Both
 * paths rethrow runtime, remote and declared exceptions as they are and wrap any other checked
 * exception in UnexpectedException.
 */
package airline.interfaces;

public final class JOnASFlightFacadeHome_Stub extends java.rmi.server.RemoteStub implements airline.interfaces.FlightFacadeHome, java.rmi.Remote,javax.ejb.EJBHome {
	/**
	 * Must list the same signatures in the same order as the skeleton, because the older path
	 * sends only the index into this array.
	 */
	private static final java.rmi.server.Operation[] operations = {new java.rmi.server.Operation("airline.interfaces.FlightFacade create()"),
					new java.rmi.server.Operation("javax.ejb.EJBMetaData getEJBMetaData()"),
					new java.rmi.server.Operation("javax.ejb.HomeHandle getHomeHandle()"),
					new java.rmi.server.Operation("void remove(java.lang.Object)"),
					new java.rmi.server.Operation("void remove(javax.ejb.Handle)")};
	private static final long interfaceHash = 8492650525466920450L;
	private static final long serialVersionUID = 2L;
	/**
	 * Set once by the static initializer and read by every call to choose the invocation path; it
	 * is false whenever a lookup there raises NoSuchMethodException.
	 */
	private static boolean useNewInvoke;
	/**
	 * Passed to ref.invoke on the newer path; each is filled only if the lookups before it
	 * succeeded.
	 */
	private static java.lang.reflect.Method methodCreate;
	private static java.lang.reflect.Method methodGetEJBMetaData;
	private static java.lang.reflect.Method methodGetHomeHandle;
	private static java.lang.reflect.Method methodRemoveObject;
	private static java.lang.reflect.Method methodRemoveHandle;
	/* cached Class objects for the reflection lookups below */
	static Class remoteRefClass;
	static Class remoteClass;
	static Class methodClass;
	static Class objectArrayClass;
	static Class homeClass;
	static Class ejbHomeClass;
	static Class objectClass;
	static Class handleClass;

	/* reflection methods */
	static {
		try {
			// Probing for the four-argument invoke decides the path: if getMethod throws
			// NoSuchMethodException, the catch below leaves the stub on newCall.
			Class refClass = remoteRefClass != null ? remoteRefClass : (remoteRefClass = classForName("java.rmi.server.RemoteRef"));
			refClass.getMethod("invoke", new Class[] {
				remoteClass != null ? remoteClass : (remoteClass = classForName("java.rmi.Remote")),
				methodClass != null ? methodClass : (methodClass = classForName("java.lang.reflect.Method")),
				objectArrayClass != null ? objectArrayClass : (objectArrayClass = classForName("[Ljava.lang.Object;")),
				long.class
			});
			// The flag is set before the remaining lookups, so a NoSuchMethodException from any of
			// them reaches the same catch and sets it back to false.
			useNewInvoke = true;

			// create is looked up on FlightFacadeHome, while the inherited home methods are looked
			// up on EJBHome, which declares them.
			Class stubClass = homeClass != null ? homeClass : (homeClass = classForName("airline.interfaces.FlightFacadeHome"));
			methodCreate = stubClass.getMethod("create", new Class[] {});
		ejbHomeClass = ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"));
		methodGetEJBMetaData = ejbHomeClass.getMethod("getEJBMetaData", new Class[] {});
		ejbHomeClass = ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"));
		methodGetHomeHandle = ejbHomeClass.getMethod("getHomeHandle", new Class[] {});
		ejbHomeClass = ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"));
		methodRemoveObject = ejbHomeClass.getMethod("remove", new Class[] {
				objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"))
		});
		ejbHomeClass = ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"));
		methodRemoveHandle = ejbHomeClass.getMethod("remove", new Class[] {
				handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle"))
		});
		} catch (NoSuchMethodException e) {
			useNewInvoke = false;
		}
	}
	/**
	* Constructs a remote stub object without a
	* remote reference.
	*/
	public JOnASFlightFacadeHome_Stub () {
		super();
	}
	/**
	* Constructs a remote stub object with the specified 
	* remote reference.
	* @param ref the remote reference for this 
	* remote stub object
	*/
	public JOnASFlightFacadeHome_Stub (java.rmi.server.RemoteRef ref) {
		super(ref);
	}

	/** class lookup helper **/
	static Class classForName(String className) {
		Class clazz;
		try {
			// A missing class becomes NoClassDefFoundError, an Error that the
			// NoSuchMethodException handler does not catch, so initialization of the stub class
			// fails.
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return clazz;
	}
	public airline.interfaces.FlightFacade create() throws java.rmi.RemoteException, javax.ejb.CreateException {
			if (useNewInvoke) {
				try {
					// The hash must equal the one the skeleton maps to operation 0; the argument
					// array is null because create has no parameters.
					Object result = ref.invoke(this, methodCreate, null, 623195226751741406L);
					return ((airline.interfaces.FlightFacade)result);
				} catch (java.lang.RuntimeException e) {
					throw e;
				} catch (java.rmi.RemoteException e) {
					throw e;
				} catch (javax.ejb.CreateException e) {
					throw e;
				} catch (Exception e) {
					throw new java.rmi.UnexpectedException("undeclared checked exception",e);
				}

			} else {
			try {
			// On the older path the call is addressed by index 0 in operations plus interfaceHash,
			// which the skeleton compares with its own.
			java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
			ref.invoke(call);
			try {
				java.io.ObjectInput in = call.getInputStream();
				Object result = in.readObject();
				return ((airline.interfaces.FlightFacade)result);
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException("error unmarshalling return",e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.rmi.UnmarshalException("error unmarshalling return",e);
			} finally {
				// done runs in finally, so the call is released whether reading the result
				// succeeds or throws.
				ref.done(call);
			}
			} catch (java.lang.RuntimeException e) {
				throw e;
			} catch (java.rmi.RemoteException e) {
				throw e;
			} catch (javax.ejb.CreateException e) {
				throw e;
			} catch (Exception e) {
				throw new java.rmi.UnexpectedException("undeclared checked exception",e);
			}
			}
	}
	public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
			if (useNewInvoke) {
				try {
					Object result = ref.invoke(this, methodGetEJBMetaData, null, 6217030353865232067L);
					return ((javax.ejb.EJBMetaData)result);
				} catch (java.lang.RuntimeException e) {
					throw e;
				} catch (java.rmi.RemoteException e) {
					throw e;
				} catch (Exception e) {
					throw new java.rmi.UnexpectedException("undeclared checked exception",e);
				}

			} else {
			try {
			// Follows the same pattern as create with index 1; getEJBMetaData declares only
			// RemoteException, so every other checked exception is wrapped.
			java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
			ref.invoke(call);
			try {
				java.io.ObjectInput in = call.getInputStream();
				Object result = in.readObject();
				return ((javax.ejb.EJBMetaData)result);
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException("error unmarshalling return",e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.rmi.UnmarshalException("error unmarshalling return",e);
			} finally {
				ref.done(call);
			}
			} catch (java.lang.RuntimeException e) {
				throw e;
			} catch (java.rmi.RemoteException e) {
				throw e;
			} catch (Exception e) {
				throw new java.rmi.UnexpectedException("undeclared checked exception",e);
			}
			}
	}
	public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
			if (useNewInvoke) {
				try {
					Object result = ref.invoke(this, methodGetHomeHandle, null, -8748260460775500658L);
					return ((javax.ejb.HomeHandle)result);
				} catch (java.lang.RuntimeException e) {
					throw e;
				} catch (java.rmi.RemoteException e) {
					throw e;
				} catch (Exception e) {
					throw new java.rmi.UnexpectedException("undeclared checked exception",e);
				}

			} else {
			try {
			// Uses index 2 and the same read, release and wrap sequence as getEJBMetaData.
			java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
			ref.invoke(call);
			try {
				java.io.ObjectInput in = call.getInputStream();
				Object result = in.readObject();
				return ((javax.ejb.HomeHandle)result);
			} catch (java.io.IOException e) {
				throw new java.rmi.UnmarshalException("error unmarshalling return",e);
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.rmi.UnmarshalException("error unmarshalling return",e);
			} finally {
				ref.done(call);
			}
			} catch (java.lang.RuntimeException e) {
				throw e;
			} catch (java.rmi.RemoteException e) {
				throw e;
			} catch (Exception e) {
				throw new java.rmi.UnexpectedException("undeclared checked exception",e);
			}
			}
	}
	public void remove(java.lang.Object $param_Object_1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
			if (useNewInvoke) {
				try {
					// The single argument goes into a one-element array, matching the one
					// parameter the skeleton reads for operation 3.
					ref.invoke(this, methodRemoveObject, new java.lang.Object[] { $param_Object_1}, 4460578865329725433L);
				} catch (java.lang.RuntimeException e) {
					throw e;
				} catch (java.rmi.RemoteException e) {
					throw e;
				} catch (javax.ejb.RemoveException e) {
					throw e;
				} catch (Exception e) {
					throw new java.rmi.UnexpectedException("undeclared checked exception",e);
				}

			} else {
			try {
			java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
			try {
				// The argument is written before invoke sends the call; a write failure surfaces
				// as MarshalException, and invoke is never reached.
				java.io.ObjectOutput out = call.getOutputStream();
				out.writeObject($param_Object_1);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling arguments",e);
			}
			ref.invoke(call);
				// No result is read for a void method; done is reached only when marshalling and
				// invoke both returned normally.
				ref.done(call);
			} catch (java.lang.RuntimeException e) {
				throw e;
			} catch (java.rmi.RemoteException e) {
				throw e;
			} catch (javax.ejb.RemoveException e) {
				throw e;
			} catch (Exception e) {
				throw new java.rmi.UnexpectedException("undeclared checked exception",e);
			}
			}
	}
	public void remove(javax.ejb.Handle $param_Handle_1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
			if (useNewInvoke) {
				try {
					ref.invoke(this, methodRemoveHandle, new java.lang.Object[] { $param_Handle_1}, 1121126102706750000L);
				} catch (java.lang.RuntimeException e) {
					throw e;
				} catch (java.rmi.RemoteException e) {
					throw e;
				} catch (javax.ejb.RemoveException e) {
					throw e;
				} catch (Exception e) {
					throw new java.rmi.UnexpectedException("undeclared checked exception",e);
				}

			} else {
			try {
			// Follows the same sequence as remove(Object) with index 4, so the skeleton reads the
			// argument as a Handle.
			java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
			try {
				java.io.ObjectOutput out = call.getOutputStream();
				out.writeObject($param_Handle_1);
			} catch (java.io.IOException e) {
				throw new java.rmi.MarshalException("error marshalling arguments",e);
			}
			ref.invoke(call);
				ref.done(call);
			} catch (java.lang.RuntimeException e) {
				throw e;
			} catch (java.rmi.RemoteException e) {
				throw e;
			} catch (javax.ejb.RemoveException e) {
				throw e;
			} catch (Exception e) {
				throw new java.rmi.UnexpectedException("undeclared checked exception",e);
			}
			}
	}
}
