/*
 * Remote business interface through which clients create, update, look up and remove flights.
 * Callers pass FlightLightValue objects in and get FlightValue objects or Collections back. Every
 * call can also fail with a naming or remote error besides its EJB exception.
 */
package airline.interfaces;

import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public interface FlightFacade extends EJBObject {
	public FlightValue create(String name,Timestamp departureUtc,Timestamp arrivalUtc) throws CreateException,javax.naming.NamingException,java.rmi.RemoteException;
	public FlightValue create(FlightLightValue valueObject) throws CreateException,javax.naming.NamingException,java.rmi.RemoteException;
	public FlightValue update(FlightLightValue valueObject) throws FinderException,javax.naming.NamingException,java.rmi.RemoteException;
	public java.util.Collection findAll() throws FinderException,javax.naming.NamingException,java.rmi.RemoteException;
	public java.util.Collection findByName(String name) throws FinderException,javax.naming.NamingException,java.rmi.RemoteException;
	public java.util.Collection findByDepartureUtc(Timestamp departureUtc) throws FinderException,javax.naming.NamingException,java.rmi.RemoteException;
	public java.util.Collection findByArrivalUtc(Timestamp arrivalUtc) throws FinderException,javax.naming.NamingException,java.rmi.RemoteException;
	/**
	 * Single-result lookup by Integer key, unlike the other finders, which return Collections.
	 */
	public FlightValue findByPrimaryKey(Integer pk) throws FinderException,javax.naming.NamingException,java.rmi.RemoteException;
	/**
	 * Removal is driven by a value object rather than a key and can throw both RemoveException and
	 * FinderException.
	 */
	public void removeEntity(FlightLightValue valueObject) throws RemoveException,FinderException,javax.naming.NamingException,java.rmi.RemoteException;
}
