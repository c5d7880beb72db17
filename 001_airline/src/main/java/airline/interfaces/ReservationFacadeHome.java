/*
 * Home for the remote reservation facade; ReservationFacadeUtil.getHome looks it up under
 * JNDI_NAME, and create returns the remote ReservationFacade.
 */
package airline.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ReservationFacadeHome extends EJBHome
{
	public static final String COMP_NAME = "java:comp/env/ejb/ReservationFacade";
	public static final String JNDI_NAME = "ejb/ReservationFacade";
	ReservationFacade create()
			throws CreateException, RemoteException;
}
