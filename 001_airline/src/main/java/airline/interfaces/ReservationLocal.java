package airline.interfaces;

import java.sql.Timestamp;

import javax.ejb.EJBLocalObject;

/**
 * Local entity view; the id has no setter because it is the primary key.
 */
public interface ReservationLocal extends EJBLocalObject
{

	// Getters and setters for attributes
	public Integer getReservationId();
	public Timestamp getRegistrationUtc();
	public void setRegistrationUtc(Timestamp registrationUtc);
	public String getComment();
	public void setComment(String comment);

	// Getters and setters for relationships
	public FlightLocal getFlight();
	public void setFlight(FlightLocal flight);
	public PersonLocal getPerson();
	public void setPerson(PersonLocal person);

	// Getters and setters for values of relationships
	public ReservationLightValue getReservationLightValue();
	/**
	 * Copies plain fields only; relationships are set by setFlight and setPerson.
	 */
	public void setReservationLightValue(ReservationLightValue valueObject);
	public ReservationValue getReservationValue();
	public void setReservationValue(ReservationValue valueObject);


	public ReservationValue getValueObject()
		
	;
}
