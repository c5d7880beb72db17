/*
 * Declares the persistence accessor for a person, with get/set pairs for first name, last name,
 * person id and a reservations reference given as a PName. Every method can throw PException.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

public interface PersonAccessor extends PAccessor{
  void paSetFirstName (String _firstName)
    throws PException;
  String paGetFirstName ()
    throws PException;
  void paSetLastName (String _lastName)
    throws PException;
  String paGetLastName ()
    throws PException;
  void paSetPersonId (Integer _personId)
    throws PException;
  Integer paGetPersonId ()
    throws PException;
  /**
   * Same PName-plus-object form as the flight's reservations link.
   */
  void paSetReservations (PName _pName, Object _obj)
    throws PException;
  PName paGetReservations (Object _obj)
    throws PException;
}
