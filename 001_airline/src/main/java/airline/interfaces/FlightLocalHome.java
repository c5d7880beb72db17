package airline.interfaces;

import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home found at JNDI_NAME by FlightUtil, with finders by each stored field.
 */
public interface FlightLocalHome extends EJBLocalHome {
	public final static String COMP_NAME="java:comp/env/ejb/FlightLocal";
	public final static String JNDI_NAME="airline/FlightLocalHome";
	
	/**
	 * Creates the local object from initial values
	 */
	public FlightLocal create(String name,Timestamp departureUtc,Timestamp arrivalUtc)
	throws CreateException;
	
	/**
	 * Creates the local object from a valueObject
	 */
	public FlightLocal create(FlightLightValue valueObject)
	throws CreateException;
	
	/**
	 * Finder method
	 */
	public Collection findAll()
	throws FinderException;
	
	/**
	 * Finder method
	 */
	public Collection findByName(String name)
	throws FinderException;
	
	/**
	 * Finder method
	 */
	public Collection findByDepartureUtc(Timestamp departureUtc)
	throws FinderException;
	
	/**
	 * Finder method
	 */
	public Collection findByArrivalUtc(Timestamp arrivalUtc)
	throws FinderException;
	
	/**
	 * Finds the flight by its primary key
	 */
	public FlightLocal findByPrimaryKey(Integer key)
	throws FinderException;
	
}
