/*
 * Moves a reservation between a ReservationAccessor and its row in the reservations table,
 * converting the flight and person references to and from their foreign-key columns. load decodes
 * each key column through the PName coder that the ReservationMapping supplies for that reference,
 * while insert and update read the references from the accessor with the same connection and bind
 * them through refKey. The row's own id is encoded by the binder, from the given PName on load and
 * from the binding's PName otherwise, and every statement is closed in a finally block.
 */
package jorm.rdb.McKoi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.ReservationAccessor;
import jorm.ReservationPKPNG;

import org.objectweb.jonas_ejb.container.jorm.RdbEntityBinding;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;

/**
 * Binding of a jorm.Reservation onto its row in the "reservations" table. The flight and person
 * references are written as the flight_id_fk and person_id_fk columns, which also hold the
 * reservations collections of the flight and of the person. As a ReservationPKPNG it gives the
 * binder the key of the accessor it is exported with.
 */
public class ReservationBinding extends RdbEntityBinding implements ReservationPKPNG {

  /**
   * The argument is cast to ReservationAccessor, so any other object throws a ClassCastException;
   * the id comes from the accessor's field, not from the database.
   */
  public Integer pnGetReservationId(Object fpn) throws PException {
    return ((ReservationAccessor) fpn).paGetReservationId();
  }

  public boolean load(Connection con, PName pn, PAccessor pa) throws SQLException, PException {
    PreparedStatement ps = con.prepareStatement(
      "SELECT reservations.flight_id_fk, reservations.registration_utc, reservations.comment, reservations.person_id_fk"
      + " FROM reservations WHERE reservations.reservation_id = ?");
    try {
      ps.setObject(1, binder.encodeOint(pn));
      ResultSet rs = ps.executeQuery();
      if (!rs.next()) {
        return false;
      }
      if (pa != null) {
        ReservationAccessor ra = (ReservationAccessor) pa;
        ra.paSetReservationId(binder.encodeOint(pn));
        // The key columns are read with getObject so that a SQL NULL reaches ref as null rather
        // than as 0; each reference is decoded with the coder the ReservationMapping holds for
        // that field.
        ra.paSetFlight(ref(((ReservationMapping) mapping).getFlightPNameCoder(), rs.getObject(1)), con);
        ra.paSetRegistrationUtc(deserialize(rs.getBytes(2)));
        ra.paSetComment(rs.getString(3));
        ra.paSetPerson(ref(((ReservationMapping) mapping).getPersonPNameCoder(), rs.getObject(4)), con);
      }
      return true;
    } finally {
      ps.close();
    }
  }

  /** The PName of a reference column's value, the null PName for SQL NULL. */
  private static PName ref(Object binder, Object key) throws PException {
    // Whatever Number type the driver returns is narrowed to an Integer with intValue, so a Long
    // 12 becomes Integer 12 before decoding.
    return ((PBinder) binder).decodeOint(key == null ? null : Integer.valueOf(((Number) key).intValue()));
  }

  protected void insert(Connection con, PAccessor pa) throws SQLException, PException {
    ReservationAccessor ra = (ReservationAccessor) pa;
    PreparedStatement ps = con.prepareStatement(
      "INSERT INTO reservations (reservation_id, flight_id_fk, registration_utc, comment, person_id_fk)"
      + " VALUES (?, ?, ?, ?, ?)");
    try {
      ps.setObject(1, binder.encodeOint(getPName()));
      // Column order here must match the five placeholders: id, flight key, registration time,
      // comment, person key.
      ps.setObject(2, refKey(ra.paGetFlight(con)));
      ps.setBytes(3, serialize(ra.paGetRegistrationUtc()));
      ps.setString(4, ra.paGetComment());
      ps.setObject(5, refKey(ra.paGetPerson(con)));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void update(Connection con, PAccessor pa) throws SQLException, PException {
    ReservationAccessor ra = (ReservationAccessor) pa;
    PreparedStatement ps = con.prepareStatement(
      "UPDATE reservations SET flight_id_fk = ?, registration_utc = ?, comment = ?, person_id_fk = ?"
      + " WHERE reservation_id = ?");
    try {
      ps.setObject(1, refKey(ra.paGetFlight(con)));
      ps.setBytes(2, serialize(ra.paGetRegistrationUtc()));
      ps.setString(3, ra.paGetComment());
      ps.setObject(4, refKey(ra.paGetPerson(con)));
      // The id fills the fifth placeholder, the WHERE clause, after the four SET values.
      ps.setObject(5, binder.encodeOint(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void delete(Connection con) throws SQLException, PException {
    // Because the flight's and person's reservations collections are read from these same rows,
    // deleting the row drops this reservation from both.
    PreparedStatement ps = con.prepareStatement("DELETE FROM reservations WHERE reservation_id = ?");
    try {
      ps.setObject(1, binder.encodeOint(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }
}
