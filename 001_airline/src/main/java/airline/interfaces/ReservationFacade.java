/*
 * Remote EJB view of reservations: the finders return Collections or a single ReservationValue
 * looked up by ReservationPK, and create, update and removeEntity take light value objects or
 * return full ones. Every call can fail with RemoteException and NamingException in addition to
 * the EJB exceptions it declares.
 */
package airline.interfaces;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public interface ReservationFacade extends EJBObject
{

	public Collection findAll()
			throws FinderException, NamingException, RemoteException;

	public Collection findByRegistrationUtc(Timestamp registrationUtc)
			throws FinderException, NamingException, RemoteException;

	public Collection findByComment(String comment)
			throws FinderException, NamingException, RemoteException;

	public ReservationValue findByPrimaryKey(ReservationPK primaryKey)
			throws FinderException, NamingException, RemoteException;

	/**
	 * The first two create overloads take the parent flight and person as local references,
	 * matching ReservationLocalHome's create signatures but returning a ReservationValue.
	 */
	public ReservationValue create(Timestamp registrationUtc, FlightLocal parentFlight, PersonLocal parentPerson)
			throws CreateException, NamingException, RemoteException;

	public ReservationValue create(Timestamp registrationUtc, String comment, FlightLocal parentFlight, PersonLocal parentPerson)
			throws CreateException, NamingException, RemoteException;

	public ReservationValue create(ReservationLightValue valueObject)
			throws CreateException, NamingException, RemoteException;

	public ReservationValue update(ReservationLightValue valueObject)
			throws FinderException, NamingException, RemoteException;

	/**
	 * Declares FinderException as well as RemoveException.
	 */
	public void removeEntity(ReservationLightValue entityToRemove)
			throws RemoveException, FinderException, NamingException, RemoteException;
}
