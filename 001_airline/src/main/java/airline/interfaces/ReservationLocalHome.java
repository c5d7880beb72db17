/*
 * Local home for reservation entities: create builds one either from a registration time, an
 * optional comment and the parent flight and person, or from a light value object. The finders
 * return Collections, or a single ReservationLocal by ReservationPK. ReservationUtil.getLocalHome
 * looks it up under the same string as JNDI_NAME.
 */
package airline.interfaces;

import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface ReservationLocalHome extends EJBLocalHome
{
	public static final String COMP_NAME="java:comp/env/ejb/ReservationLocal";
	public static final String JNDI_NAME="airline/ReservationLocalHome";

	ReservationLocal create(Timestamp registrationUtc, FlightLocal parentFlight, PersonLocal parentPerson) throws CreateException;
	ReservationLocal create(Timestamp registrationUtc, String comment, FlightLocal parentFlight, PersonLocal parentPerson) throws CreateException;
	ReservationLocal create(ReservationLightValue reservationLightValue) throws CreateException;

	public Collection findAll()
			throws FinderException;

	public Collection findByRegistrationUtc(Timestamp registrationUtc)
			throws FinderException;

	public Collection findByComment(String comment)
			throws FinderException;

	public ReservationLocal findByPrimaryKey(ReservationPK pk) throws FinderException;

}
