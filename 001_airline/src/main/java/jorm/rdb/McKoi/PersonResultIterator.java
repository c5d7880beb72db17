/*
 * Walks a result set of person ids and turns each into a name through the binder, closing the
 * result set and statement once rows run out. The constructor fetches the first row. isForw true
 * means the cursor already sits on the row that next will return; next clears it, so the following
 * hasNext or next advances first.
 */
package jorm.rdb.McKoi;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.objectweb.jorm.naming.api.PBinder;

class PersonResultIterator implements Iterator {

  ResultSet rs;
  PreparedStatement ps;
  PBinder binder;
  Object fieldval;
  boolean hasNext;
  boolean isForw; // true if the cursor (ResultSet) is ready for nextElement();

  PersonResultIterator(PreparedStatement ps,ResultSet rs,PBinder binder) throws SQLException {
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
    // Trace for two rows: the constructor lands on row 1 and next returns it. hasNext then
    // advances to row 2 and returns true, and next returns row 2. The last hasNext advances, gets
    // false and closes both resources.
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
      // Column 1 holds person_id, read as an int and decoded by the binder.
      return binder.decodeOint(new Integer(rs.getInt(1))); 
    } catch(Exception e) {
      throw new NoSuchElementException("Impossible to decode to an ID PName: " + e.getMessage());
    }
  }
}
