/*
 * Remote home that hands out FlightFacade stubs; JNDI_NAME matches the name
 * FlightFacadeUtil.getHome looks up.
 */
package airline.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FlightFacadeHome extends EJBHome {
	public final static String COMP_NAME="java:comp/env/ejb/FlightFacade";
	public final static String JNDI_NAME="ejb/FlightFacade";
	public FlightFacade create() throws CreateException,java.rmi.RemoteException;
}
