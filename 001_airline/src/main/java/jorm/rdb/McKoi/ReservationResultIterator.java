/*
 * Walks a result set of reservation ids with the same cursor protocol as the person iterator. The
 * constructor fetches the first row; isForw true means the cursor sits on the row that next will
 * return, and next clears it so the following call advances first. Instead of decoding an int
 * directly, next hands this object to the binder, which reads the identifier back through
 * pnGetReservationId while the cursor is on that row. hasNext closes the result set and statement
 * when rows run out.
 */
package jorm.rdb.McKoi;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import jorm.ReservationPKPNG;

import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.type.api.PExceptionTyping;

class ReservationResultIterator implements Iterator,
					 ReservationPKPNG {

  ResultSet rs;
  PreparedStatement ps;
  PBinder binder;
  Object fieldval;
  boolean hasNext;
  boolean isForw; // true if the cursor (ResultSet) is ready for nextElement();

  ReservationResultIterator(PreparedStatement ps,ResultSet rs,PBinder binder) throws SQLException {
    this.ps=ps;
    this.binder=binder;
    this.rs=rs;
    this.hasNext=this.rs.next();
    this.isForw=true;
  }
  
  public void finalize() throws Throwable {
    if (rs!=null) rs.close();
    if (ps!=null) ps.close();
    super.finalize();
  }
  public boolean hasNext() {
    boolean res;
    if (this.isForw) res=this.hasNext;
    else {
      this.isForw=true;
      try { 
	this.hasNext=this.rs.next();
	res=this.hasNext;
      } catch (Exception e) { 
	throw new NoSuchElementException("Impossible to fetch the next row: " + e.getMessage());
      }
    }
    // After closing, rs and ps are null while isForw stays true and hasNext stays false, so later
    // hasNext calls return false without touching the cursor.
    if (!res) {
      // The iterator has no more elements. Close the resultset and statement.
      try {
	if (rs!=null) {
	  rs.close();
	  rs=null;
	}
	if (ps!=null) {
	  ps.close();
	  ps=null;
	}
      } catch (SQLException _se) {
	rs=null;
	ps=null;
      }
    }
    return res;
  }
  public void remove() throws UnsupportedOperationException, IllegalStateException {
    throw new UnsupportedOperationException("");
  }
  public Object next() throws NoSuchElementException {
    try {
      if (!this.isForw) { 
	this.hasNext=this.rs.next();
	this.isForw=true;
      }
      if (!this.hasNext) throw new NoSuchElementException();
      this.isForw=false;
      // The binder reads the identifier fields back through pnGetReservationId.
      return binder.decodeAbstract(this, null); 
    } catch(Exception e) {
      throw new NoSuchElementException("Impossible to decode to an ID PName: " + e.getMessage());
    }
  }
  /**
   * Reads column 1, reservation_id, of the current row and ignores context. It is valid only
   * between next positioning the cursor and the following advance, and any failure is rethrown as
   * PExceptionIO.
   */
  public Integer pnGetReservationId(Object context) throws PExceptionIO, PExceptionTyping {
    try {
      return new Integer(rs.getInt(1));
    } catch (Exception e) {
      throw new PExceptionIO(e,"Impossible to fetch a the field reservationId of the pname");
    }
  }
}
