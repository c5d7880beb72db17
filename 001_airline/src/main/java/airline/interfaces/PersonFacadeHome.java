package airline.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Remote home of the person facade, looked up under JNDI_NAME by PersonFacadeUtil.
 */
public interface PersonFacadeHome extends EJBHome {
	/** Global JNDI name of the facade home. */
	public static final String JNDI_NAME = "ejb/PersonFacade";
	/** Component environment JNDI name of the facade home. */
	public static final String COMP_NAME = "java:comp/env/ejb/PersonFacade";

	public PersonFacade create() throws CreateException, RemoteException;
}
