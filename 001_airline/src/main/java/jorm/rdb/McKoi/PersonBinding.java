/*
 * Moves a person between a PersonAccessor and its single row in the persons table, with one
 * prepared statement per operation. load keys the row on the PName it is given, while insert,
 * update and delete key it on the binding's own PName, which the binder encodes into the integer
 * person_id. Every statement is closed in a finally block, which also releases its result set.
 */
package jorm.rdb.McKoi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.PersonAccessor;

import org.objectweb.jonas_ejb.container.jorm.RdbEntityBinding;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * Binding of a jorm.Person onto its row in the "persons" table. The reservations field is the
 * generic class named by the person's own PName; its rows are written by the reservations.
 */
public class PersonBinding extends RdbEntityBinding {

  public boolean load(Connection con, PName pn, PAccessor pa) throws SQLException, PException {
    PreparedStatement ps = con.prepareStatement(
      "SELECT persons.last_name, persons.first_name FROM persons WHERE persons.person_id = ?");
    try {
      ps.setObject(1, binder.encodeOint(pn));
      ResultSet rs = ps.executeQuery();
      // With no row for the id, false is returned and the accessor keeps its old values.
      if (!rs.next()) {
        return false;
      }
      // A null accessor only checks that the row exists and still returns true.
      if (pa != null) {
        PersonAccessor pea = (PersonAccessor) pa;
        pea.paSetPersonId(binder.encodeOint(pn));
        pea.paSetLastName(rs.getString(1));
        pea.paSetFirstName(rs.getString(2));
        pea.paSetReservations(pn, con);
      }
      return true;
    } finally {
      ps.close();
    }
  }

  protected void insert(Connection con, PAccessor pa) throws SQLException, PException {
    PersonAccessor pea = (PersonAccessor) pa;
    PreparedStatement ps = con.prepareStatement(
      "INSERT INTO persons (person_id, last_name, first_name) VALUES (?, ?, ?)");
    try {
      ps.setObject(1, binder.encodeOint(getPName()));
      ps.setString(2, pea.paGetLastName());
      ps.setString(3, pea.paGetFirstName());
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void update(Connection con, PAccessor pa) throws SQLException, PException {
    PersonAccessor pea = (PersonAccessor) pa;
    PreparedStatement ps = con.prepareStatement(
      "UPDATE persons SET last_name = ?, first_name = ? WHERE person_id = ?");
    try {
      ps.setString(1, pea.paGetLastName());
      ps.setString(2, pea.paGetFirstName());
      // The id goes to the third placeholder, the one in the WHERE clause, so it is bound after
      // both names.
      ps.setObject(3, binder.encodeOint(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void delete(Connection con) throws SQLException, PException {
    // Only the persons row is removed; reservations rows that name this person are left as they
    // are.
    PreparedStatement ps = con.prepareStatement("DELETE FROM persons WHERE person_id = ?");
    try {
      ps.setObject(1, binder.encodeOint(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }
}
