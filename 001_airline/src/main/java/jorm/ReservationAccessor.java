/*
 * Declares the persistence accessor for a reservation, with get/set pairs for comment,
 * registration time and reservation id. Its flight and person links are exchanged as PName values
 * with an extra object argument. Every method can throw PException.
 */
package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface ReservationAccessor extends PAccessor{
  void paSetComment (String _comment)
    throws PException;
  String paGetComment ()
    throws PException;
  /**
   * The flight is referenced by PName, as the person is below, not by a FlightAccessor.
   */
  void paSetFlight (PName _pName, Object _obj)
    throws PException;
  PName paGetFlight (Object _obj)
    throws PException;
  void paSetPerson (PName _pName, Object _obj)
    throws PException;
  PName paGetPerson (Object _obj)
    throws PException;
  void paSetRegistrationUtc (Serializable _registrationUtc)
    throws PException;
  /**
   * Typed as Serializable, so the caller casts to the stored timestamp type.
   */
  Serializable paGetRegistrationUtc ()
    throws PException;
  void paSetReservationId (Integer _reservationId)
    throws PException;
  Integer paGetReservationId ()
    throws PException;
}
