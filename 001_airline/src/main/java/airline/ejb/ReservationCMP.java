/*
 * Supplies the value-object conversions that ReservationBean leaves abstract, turning the
 * container-managed fields and relations into ReservationValue or ReservationLightValue snapshots
 * and writing such snapshots back. Each getter builds a new object on every call and also keeps it
 * in an instance field, which ejbPassivate clears. The remaining lifecycle callbacks do nothing.
 * Any failure during conversion is rethrown as EJBException, which the EJB container treats as a
 * system exception.
 */
package airline.ejb;

import airline.interfaces.FlightUtil;
import airline.interfaces.PersonUtil;
import airline.interfaces.ReservationLightValue;
import airline.interfaces.ReservationValue;

import java.sql.Timestamp;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * 
 * Code spécifique CMP
 * 
 */

public abstract class ReservationCMP extends ReservationBean implements
		EntityBean {

	// Variables
	private ReservationValue ReservationValue = null;

	/**
	 * Each field holds the most recently built value object; its getter overwrites it on every
	 * call and never reuses it.
	 */
	private ReservationLightValue ReservationLightValue = null;

	// ----------------------------------------------------------------------------
	// Interface JonAS
	// ----------------------------------------------------------------------------

	/**
	 * ejbLoad
	 */
	@Override
	public void ejbLoad() {

	}

	/**
	 * ejbStore
	 */
	@Override
	public void ejbStore() {

	}

	/**
	 * ejbActivate
	 */
	@Override
	public void ejbActivate() {
	}

	/**
	 * ejbPassivate
	 */
	@Override
	public void ejbPassivate() {
		// Dropping the cached snapshots means a pooled instance carries none over from the entity
		// it last represented.
		ReservationValue = null;
		ReservationLightValue = null;
	}

	/**
	 * setEntityContext
	 */
	@Override
	public void setEntityContext(EntityContext ctx) {
	}

	/**
	 * unsetEntityContext
	 */
	@Override
	public void unsetEntityContext() {
	}

	/**
	 * ejbRemove
	 */
	@Override
	public void ejbRemove() throws RemoveException {
	}

	// ----------------------------------------------------------------------------
	// Conversion to/from VO
	// ----------------------------------------------------------------------------

	public ReservationValue getReservationValue() {
		this.ReservationValue = new ReservationValue();
		try {
			this.ReservationValue.setReservationId(getReservationId());
			this.ReservationValue.setRegistrationUtc(getRegistrationUtc());
			this.ReservationValue.setComment(getComment());
			// The flight relation may be empty, in which case the value gets no flight; when
			// present, the flight's light value is embedded.
			if (getFlight() != null) {
				this.ReservationValue.setFlight(getFlight()
						.getFlightLightValue());
			}
			if (getPerson() != null) {
				this.ReservationValue.setPerson(getPerson()
						.getPersonLightValue());
			}
		} catch (Exception e) {
			// Any failure, including one raised by the related flight or person beans, reaches
			// callers as a single EJBException.
			throw new EJBException(e);
		}
		return this.ReservationValue;
	}

	public ReservationLightValue getReservationLightValue() {
		this.ReservationLightValue = new ReservationLightValue();
		try {
			this.ReservationLightValue.setReservationId(getReservationId());
			this.ReservationLightValue.setRegistrationUtc(getRegistrationUtc());
			this.ReservationLightValue.setComment(getComment());
		} catch (Exception e) {
			throw new EJBException(e);
		}
		return this.ReservationLightValue;
	}

	/**
	 * Writes the scalar fields, then resolves each relation again by the id in the embedded light
	 * value; a null flight or person removes that link. The reservation id is not changed. A
	 * flight or person id with no matching entity makes findByPrimaryKey throw, which surfaces as
	 * EJBException.
	 */
	public void setReservationValue(ReservationValue value) {
		try {
			// Assignation des attributs
			setRegistrationUtc(value.getRegistrationUtc());
			setComment(value.getComment());
			// Assignation de la relation "flight"
			if (value.getFlight() != null) {
				Integer flightId = value.getFlight().getFlightId();
				setFlight(FlightUtil.getLocalHome().findByPrimaryKey(flightId));
			} else {
				setFlight(null);
			}
			// Assignation de la relation "person"
			if (value.getPerson() != null) {
				Integer personId = value.getPerson().getPersonId();
				setPerson(PersonUtil.getLocalHome().findByPrimaryKey(personId));
			} else {
				setPerson(null);
			}
		} catch (Exception e) {
			throw new EJBException(e);
		}
	}

	/**
	 * Updates only registration time and comment; id and relations stay as they are.
	 */
	public void setReservationLightValue(ReservationLightValue value) {
		try {
			// Assignation des attributs
			setRegistrationUtc(value.getRegistrationUtc());
			setComment(value.getComment());
		} catch (Exception e) {
			throw new EJBException(e);
		}
	}

	// ----------------------------------------------------------------------------
	// CMP Fields
	// ----------------------------------------------------------------------------

	abstract public Integer getReservationId();

	abstract public void setReservationId(Integer reservationId);

	abstract public Timestamp getRegistrationUtc();

	abstract public void setRegistrationUtc(Timestamp registrationUtc);

	abstract public String getComment();

	abstract public void setComment(String comment);

}
