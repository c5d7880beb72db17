/*
 * Base entity bean for a reservation whose state (id, registration timestamp, comment) and links
 * to a flight and a person are held by the container through abstract accessors. Each of the three
 * creation paths draws a fresh id from the sequence session under the name
 * "reservations.reservation_id" and copies scalar values in ejbCreate. The two paths that take a
 * flight and a person then link them in the matching ejbPostCreate. Conversion to and from value
 * objects is declared abstract here and filled in by ReservationCMP, while getValueObject offers a
 * reduced copy.
 */
package airline.ejb;

import airline.interfaces.FlightLocal;
import airline.interfaces.PersonLocal;
import airline.interfaces.ReservationLightValue;
import airline.interfaces.ReservationPK;
import airline.interfaces.ReservationValue;
import airline.interfaces.SequenceSessionLocal;
import airline.interfaces.SequenceSessionUtil;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.naming.NamingException;

/**
 *
 * Code générique : appelé par {@link ReservationCMP}.
 *
 * Contient les parties invariantes.
 *
 */
public abstract class ReservationBean implements EntityBean {

	// CMP fields

	abstract public Integer getReservationId();

	abstract public void setReservationId(Integer reservationId);

	abstract public Timestamp getRegistrationUtc();

	abstract public void setRegistrationUtc(Timestamp registrationUtc);

	abstract public String getComment();

	abstract public void setComment(String comment);

	// CMR fields

	abstract public FlightLocal getFlight();

	abstract public void setFlight(FlightLocal flight);

	abstract public PersonLocal getPerson();

	abstract public void setPerson(PersonLocal person);

	// Constructors

	public ReservationPK ejbCreate(Timestamp registrationUtc,
			FlightLocal flight, PersonLocal person) throws CreateException {
		// Determine PK field
        try {
    		// A failure while reaching the sequence home becomes a CreateException carrying only
    		// the original message, so creation stops before any field is set.
    		SequenceSessionLocal seq = SequenceSessionUtil.getLocalHome().create();
    		int id = seq.getNextSequenceNumber("reservations.reservation_id");
    		// The sequence int is boxed by way of its decimal text, e.g. 42 becomes "42" and then
    		// Integer 42.
    		setReservationId(new Integer(Integer.toString(id)));
    	} catch (NamingException e) {
    		throw new CreateException(e.getMessage());
    	}
		// Assign attributes
		setRegistrationUtc(registrationUtc);
	    // Return key class
	    return null;
	}

	/**
	 * Relations are assigned here and not in ejbCreate because under EJB 2.x CMP the entity has no
	 * identity until ejbCreate returns, so relationship fields cannot be set earlier.
	 */
	public void ejbPostCreate(Timestamp registrationUtc,
	        FlightLocal flight, PersonLocal person) throws CreateException {
	    setFlight(flight);
	    setPerson(person);
	}

	public ReservationPK ejbCreate(Timestamp registrationUtc, String comment,
	        FlightLocal flight, PersonLocal person) throws CreateException {
		// Determine PK field
        try {
    		SequenceSessionLocal seq = SequenceSessionUtil.getLocalHome().create();
    		int id = seq.getNextSequenceNumber("reservations.reservation_id");
    		setReservationId(new Integer(Integer.toString(id)));
    	} catch (NamingException e) {
    		throw new CreateException(e.getMessage());
    	}
		// Assign attributes
		setRegistrationUtc(registrationUtc);
		// Same as the three-argument creation path, except the comment is also stored.
		setComment(comment);
	    // Return key class
	    return null;
	}

	public void ejbPostCreate(Timestamp registrationUtc, String comment,
	        FlightLocal flight, PersonLocal person) throws CreateException {
	    setFlight(flight);
	    setPerson(person);
	}

	// Value object get and set methods. To be implemented by ...CMP

	public abstract ReservationLightValue getReservationLightValue();

	public abstract void setReservationLightValue(ReservationLightValue vo);

    public abstract ReservationValue getReservationValue();

    public abstract void setReservationValue(ReservationValue vo);

	// Factory methods

	public ReservationValue getValueObject() {
		// Only registration time and comment are copied; id, flight and person are not set on the
		// returned value.
		ReservationValue value = new ReservationValue();
		value.setRegistrationUtc(getRegistrationUtc());
		value.setComment(getComment());
		return value;
	}

	// Constructeurs

	public ReservationPK ejbCreate(ReservationLightValue value)
			throws CreateException {
		// Determine PK field
        try {
    		SequenceSessionLocal seq = SequenceSessionUtil.getLocalHome().create();
    		int id = seq.getNextSequenceNumber("reservations.reservation_id");
    		setReservationId(new Integer(Integer.toString(id)));
    	} catch (NamingException e) {
    		throw new CreateException(e.getMessage());
    	}
		// Assign attributes from value object
		setRegistrationUtc(value.getRegistrationUtc());
		// Only the scalar fields come from the value object; the key is the sequence number drawn
		// above.
		setComment(value.getComment());
	    // Return key class
	    return null;
	}

	/**
	 * No relations are linked on this path, so the new reservation has no flight or person until
	 * they are assigned later.
	 */
	public void ejbPostCreate(ReservationLightValue value)
			throws CreateException {
	}

}
