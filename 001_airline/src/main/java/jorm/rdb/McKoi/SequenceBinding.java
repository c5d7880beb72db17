/*
 * Maps a named sequence's stored index onto one row of the SEQ_BLOCK table through plain JDBC.
 * load reads index_ for the row whose name_ matches, and insert, update and delete write that row.
 * The name is always the PName passed through binder.encodeString, so all four statements key on
 * the same string form. Each method prepares one statement and closes it in a finally block, so
 * the statement is released even when the query, the update or the accessor cast throws.
 */
package jorm.rdb.McKoi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.SequenceAccessor;

import org.objectweb.jonas_ejb.container.jorm.RdbEntityBinding;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * Binding of a jorm.Sequence onto its row in the "SEQ_BLOCK" table, keyed by the sequence name.
 */
public class SequenceBinding extends RdbEntityBinding {

  /**
   * Returns false when no row matches, so the caller can tell a missing sequence from a loaded
   * one; with a null accessor, load only checks whether the row exists.
   */
  public boolean load(Connection con, PName pn, PAccessor pa) throws SQLException, PException {
    PreparedStatement ps = con.prepareStatement("SELECT SEQ_BLOCK.index_ FROM SEQ_BLOCK WHERE SEQ_BLOCK.name_ = ?");
    try {
      ps.setString(1, binder.encodeString(pn));
      ResultSet rs = ps.executeQuery();
      if (!rs.next()) {
        return false;
      }
      if (pa != null) {
        ((SequenceAccessor) pa).paSetName(binder.encodeString(pn));
        ((SequenceAccessor) pa).paSetIndex(rs.getInt(1));
      }
      return true;
    } finally {
      ps.close();
    }
  }

  /**
   * The key is the binding's own current name from getPName(), not a parameter, and the index
   * comes from the accessor.
   */
  protected void insert(Connection con, PAccessor pa) throws SQLException, PException {
    PreparedStatement ps = con.prepareStatement("INSERT INTO SEQ_BLOCK (name_, index_) VALUES (?, ?)");
    try {
      ps.setString(1, binder.encodeString(getPName()));
      ps.setInt(2, ((SequenceAccessor) pa).paGetIndex());
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void update(Connection con, PAccessor pa) throws SQLException, PException {
    PreparedStatement ps = con.prepareStatement("UPDATE SEQ_BLOCK SET index_ = ? WHERE name_ = ?");
    try {
      // Parameter order follows the SQL text: the index first, then the name in the WHERE clause.
      ps.setInt(1, ((SequenceAccessor) pa).paGetIndex());
      ps.setString(2, binder.encodeString(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }

  protected void delete(Connection con) throws SQLException, PException {
    PreparedStatement ps = con.prepareStatement("DELETE FROM SEQ_BLOCK WHERE name_ = ?");
    try {
      ps.setString(1, binder.encodeString(getPName()));
      ps.executeUpdate();
    } finally {
      ps.close();
    }
  }
}
