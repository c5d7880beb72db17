package airline.interfaces;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;

/**
 * Local view of the flight entity, usable only in the same container without remote calls.
 */
public interface FlightLocal extends EJBLocalObject {
	/**
	 * Gets the flightId
	 */
	public Integer getFlightId();
	
	/**
	 * Gets the name
	 */
	public String getName();
	
	/**
	 * Sets the name
	 */
	public void setName(String name );
	
	/**
	 * Gets the departureUtc
	 */
	public Timestamp getDepartureUtc();
	
	/**
	 * Sets the departureUtc
	 */
	public void setDepartureUtc(Timestamp departureUtc );
	
	/**
	 * Gets the arrivalUtc
	 */
	public Timestamp getArrivalUtc();
	
	/**
	 * Sets the arrivalUtc
	 */
	public void setArrivalUtc(Timestamp arrivalUtc );
	
	/**
	 * Gets the reservations
	 */
	public Collection getReservations();
	
	/**
	 * Sets the reservations
	 */
	public void setReservations(Collection reservations );
	
	/**
	 * Gets the flightLightValue
	 */
	public FlightLightValue getFlightLightValue();
	
	/**
	 * Sets the flightLightValue
	 */
	public void setFlightLightValue(airline.interfaces.FlightLightValue flightLightValue );
	
	/**
	 * Gets the flightValue
	 */
	public FlightValue getFlightValue();
	
	/**
	 * Sets the flightValue
	 */
	public void setFlightValue(airline.interfaces.FlightValue flightValue );
	
	/**
	 * Gets the attached valueObject
	 */
	public FlightValue getValueObject();
	
	/**
	 * Relationship Helper method
	 */
	public Collection getReservationsBefore(Date reservationUtc,FlightLocal flightLocal) throws FinderException;
	
}
