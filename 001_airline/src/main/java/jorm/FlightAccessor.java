/*
 * Declares the persistence accessor for a flight, with get/set pairs for arrival and departure
 * times, flight id, name and reservations. Each method can throw PException. Reservations are
 * passed as a PName plus an extra object rather than as a value.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface FlightAccessor extends PAccessor{
  void paSetArrivalUtc (Serializable _arrivalUtc)
    throws PException;
  /**
   * Times are typed only as Serializable, so callers cast to the concrete type they stored.
   */
  Serializable paGetArrivalUtc ()
    throws PException;
  void paSetDepartureUtc (Serializable _departureUtc)
    throws PException;
  Serializable paGetDepartureUtc ()
    throws PException;
  void paSetFlightId (Integer _flightId)
    throws PException;
  Integer paGetFlightId ()
    throws PException;
  void paSetName (String _name)
    throws PException;
  String paGetName ()
    throws PException;
  /**
   * The link to reservations is held as a PName, not a loaded object.
   */
  void paSetReservations (PName _pName, Object _obj)
    throws PException;
  PName paGetReservations (Object _obj)
    throws PException;
}
