/*
 * Moves a flight between a FlightAccessor and its single row in the flights table, with one
 * prepared statement per operation. load keys the row on the PName it is given, while insert,
 * update and delete key it on the binding's own PName, which the binder encodes into the integer
 * flight_id. Each statement is closed in a finally block, which under JDBC also closes any result
 * set it opened, so a failed query still releases it.
 */
package jorm.rdb.McKoi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.FlightAccessor;

import org.objectweb.jonas_ejb.container.jorm.RdbEntityBinding;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * Binding of a jorm.Flight onto its row in the "flights" table. The reservations field is the
 * generic class named by the flight's own PName; its rows are written by the reservations.
 */
public class FlightBinding extends RdbEntityBinding {

  public boolean load(Connection con, PName pn, PAccessor pa) throws SQLException, PException {
    PreparedStatement ps = con.prepareStatement(
      "SELECT flights.name, flights.departure_utc, flights.arrival_utc FROM flights WHERE flights.flight_id = ?");
    try {
      ps.setObject(1, binder.encodeOint(pn));
      ResultSet rs = ps.executeQuery();
      // With no row for the id, the flight is absent: false is returned and the accessor is not
      // touched.
      if (!rs.next()) {
        return false;
      }
      // A null accessor turns load into an existence check that returns true without copying any
      // field.
      if (pa != null) {
        FlightAccessor fa = (FlightAccessor) pa;
        fa.paSetFlightId(binder.encodeOint(pn));
        fa.paSetName(rs.getString(1));
        fa.paSetDepartureUtc(deserialize(rs.getBytes(2)));
        fa.paSetArrivalUtc(deserialize(rs.getBytes(3)));
        fa.paSetReservations(pn, con);
      }
      return true;
    } finally {
      ps.close();
    }
  }

  protected void insert(Connection con, PAccessor pa) throws SQLException, PException {
    FlightAccessor fa = (FlightAccessor) pa;
    PreparedStatement ps = con.prepareStatement(
      "INSERT INTO flights (flight_id, name, departure_utc, arrival_utc) VALUES (?, ?, ?, ?)");
    try {
      ps.setObject(1, binder.encodeOint(getPName()));
      ps.setString(2, fa.paGetName());
      ps.setBytes(3, serialize(fa.paGetDepartureUtc()));
      ps.setBytes(4, serialize(fa.paGetArrivalUtc()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void update(Connection con, PAccessor pa) throws SQLException, PException {
    FlightAccessor fa = (FlightAccessor) pa;
    PreparedStatement ps = con.prepareStatement(
      "UPDATE flights SET name = ?, departure_utc = ?, arrival_utc = ? WHERE flight_id = ?");
    try {
      ps.setString(1, fa.paGetName());
      ps.setBytes(2, serialize(fa.paGetDepartureUtc()));
      ps.setBytes(3, serialize(fa.paGetArrivalUtc()));
      // The id is bound last because it fills the WHERE placeholder, the fourth in the statement.
      ps.setObject(4, binder.encodeOint(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void delete(Connection con) throws SQLException, PException {
    // Only the flights row is removed; rows in the reservations table that name this flight are
    // left as they are.
    PreparedStatement ps = con.prepareStatement("DELETE FROM flights WHERE flight_id = ?");
    try {
      ps.setObject(1, binder.encodeOint(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }
}
