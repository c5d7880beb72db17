/*
 * Session facade that lets clients work with reservations as value objects and not as entity
 * references. Each method obtains the reservation local home through ReservationUtil, runs a
 * finder, create, update or remove on it, and converts the resulting entities with
 * getReservationValue, so results include flight and person light values. Finder results keep the
 * iteration order of the finder's collection, and an empty result gives an empty list. Update and
 * remove locate the entity by the primary key of the supplied light value.
 */
package airline.ejb;

import airline.interfaces.FlightLocal;
import airline.interfaces.PersonLocal;
import airline.interfaces.ReservationLightValue;
import airline.interfaces.ReservationLocal;
import airline.interfaces.ReservationLocalHome;
import airline.interfaces.ReservationPK;
import airline.interfaces.ReservationUtil;
import airline.interfaces.ReservationValue;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

public abstract class ReservationFacadeEJB implements SessionBean {
	private SessionContext _ctx;

    /**
     * Nothing is cached, so every facade method performs its own home lookup and can raise
     * NamingException.
     */
    private ReservationLocalHome getLocalHome() throws NamingException {
    	return (ReservationUtil.getLocalHome());
    }

	// ----------------------------------------------------------------------------
	// new functions
	// ----------------------------------------------------------------------------

	public java.util.Collection findAll() throws FinderException, NamingException {
		java.util.Collection reservationLocals = getLocalHome().findAll();
		// Sized to the finder result; each entity maps to exactly one ReservationValue, in
		// iteration order.
		java.util.Collection reservationValues = new java.util.ArrayList(reservationLocals.size());
		java.util.Iterator iterator = reservationLocals.iterator();
		while (iterator.hasNext()) {
			ReservationLocal reservationLocal = (ReservationLocal) iterator.next();
			reservationValues.add(reservationLocal.getReservationValue());
		}
		return(reservationValues);
	}

	/**
	 * Same conversion as findAll, applied to the entities the home returns for the given
	 * timestamp.
	 */
	public java.util.Collection findByRegistrationUtc(java.sql.Timestamp registrationUtc) throws FinderException, NamingException {
		java.util.Collection reservationLocals = getLocalHome().findByRegistrationUtc(registrationUtc);
		java.util.Collection reservationValues = new java.util.ArrayList(reservationLocals.size());
		java.util.Iterator iterator = reservationLocals.iterator();
		while (iterator.hasNext()) {
			ReservationLocal reservationLocal = (ReservationLocal) iterator.next();
			reservationValues.add(reservationLocal.getReservationValue());
		}
		return(reservationValues);
	}

	/**
	 * Same conversion as findAll, applied to the entities the home returns for the given comment.
	 */
	public java.util.Collection findByComment(String comment) throws FinderException, NamingException {
		java.util.Collection reservationLocals = getLocalHome().findByComment(comment);
		java.util.Collection reservationValues = new java.util.ArrayList(reservationLocals.size());
		java.util.Iterator iterator = reservationLocals.iterator();
		while (iterator.hasNext()) {
			ReservationLocal reservationLocal = (ReservationLocal) iterator.next();
			reservationValues.add(reservationLocal.getReservationValue());
		}
		return(reservationValues);
	}

	// ----------------------------------------------------------------------------
	// required functions
	// ----------------------------------------------------------------------------

	public ReservationValue findByPrimaryKey(ReservationPK pk) throws FinderException, NamingException {
		// An unknown key surfaces as the FinderException from the local home, not as a null
		// result.
		return(getLocalHome().findByPrimaryKey(pk).getReservationValue());
	}

	/**
	 * The home create runs ReservationBean's matching ejbCreate and ejbPostCreate, so the returned
	 * value carries the new sequence id and the linked flight and person.
	 */
	public ReservationValue create(Timestamp registrationUtc, FlightLocal flight, PersonLocal person) throws CreateException, java.rmi.RemoteException, NamingException {
		return(getLocalHome().create(registrationUtc, flight, person).getReservationValue());
	}
    
	public ReservationValue create(Timestamp registrationUtc, String comment, FlightLocal flight, PersonLocal person) throws CreateException, java.rmi.RemoteException, NamingException {
		return(getLocalHome().create(registrationUtc, comment, flight, person).getReservationValue());
	}

	/**
	 * Any id inside value is not used as the key; the sequence assigns a new one.
	 */
	public ReservationValue create(ReservationLightValue value) throws CreateException, java.rmi.RemoteException, NamingException {
		return(getLocalHome().create(value).getReservationValue());
	}

	public ReservationValue update(ReservationLightValue value) throws java.rmi.RemoteException, FinderException, NamingException {
		// value must carry the key of an existing reservation, otherwise the finder throws before
		// anything is changed.
		ReservationLocal reservationLocal = getLocalHome().findByPrimaryKey(value.getPrimaryKey());
		// Only time and comment are applied, but the full value is returned so the caller also
		// sees the relations.
		reservationLocal.setReservationLightValue(value);
		return(reservationLocal.getReservationValue());
	}

	public void removeEntity(ReservationLightValue value) throws java.rmi.RemoteException, RemoveException, FinderException, NamingException {
		// Only the primary key of value is used; its other fields play no part.
		getLocalHome().findByPrimaryKey(value.getPrimaryKey()).remove();
	}

	public void ejbCreate() throws CreateException { }

	public void setSessionContext(SessionContext ctx) { _ctx = ctx; }

}
