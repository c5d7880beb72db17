package jorm.rdb.McKoi;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.objectweb.jorm.naming.api.PBinder;

/** NameIterator returned by getPNameIterator(Object) 
 *  method of SequenceMapping
 *
 *  @see SequenceMapping
 */

class SequenceResultIterator implements java.util.Iterator {

  ResultSet rs;
  PBinder binder;
  Object fieldval;
  /**
   * When isForw is true, hasNext already holds the state of a row not yet returned. When it is
   * false, next has returned the current row, and the cursor must advance before the next check,
   * so repeated hasNext calls never skip rows.
   */
  boolean hasNext, isForw;
  PreparedStatement ps;

  SequenceResultIterator(PreparedStatement stmt, ResultSet rs, PBinder pb) 
      throws SQLException {
    ps = stmt;
    binder = pb;
    this.rs = rs;
    // The first row is fetched eagerly. An SQLException from it escapes the constructor, and an
    // empty result starts with hasNext false.
    hasNext = this.rs.next();
    isForw = true;
  }

  public void finalize() throws Throwable {
    if (rs != null) rs.close();
    if (ps != null) ps.close();
    super.finalize();
  }

   /**  Returns <code>true</code> if the iteration has more elements.
   *    (In other words, returns <code>true</code> if <code>next</code>
   *    would return an element rather than throwing an exception.)
   *
   *    @return <code>true</code> if the iterator has more elements.
   */
  public boolean hasNext() {
     boolean result;
     if (isForw) {
       result = hasNext;
     } else {
       isForw = true;
       try {
         hasNext = rs.next();
         result = hasNext;
       } catch (Exception e) {
         throw new NoSuchElementException("Impossible to fetch the next row: " + e.getMessage());
       }
     }
     // On exhaustion, both JDBC resources are released and nulled. Later calls
     // still return false because isForw stays true.
     if (!result) {
       try {
         if (rs != null) {rs.close(); rs = null;}
         if (ps != null) {ps.close(); ps = null;}
       } catch (SQLException sqle) {
         // Ignore close failures and drop the references.
         rs = null;
         ps = null;
       }
     }
     return result;
  }

   /**  Removal is not supported by this iterator.
    *
    *    @exception java.lang.UnsupportedOperationException always.
    */
  public void remove()
      throws UnsupportedOperationException, IllegalStateException {
    throw new UnsupportedOperationException("");
  }

   /**  Returns the next element in the interation. 
	*
	*    @return the next PName in the iteration.
	*    @exception NoSuchElementException iteration has no more elements.
	*
	*/
  public Object next() 
      throws NoSuchElementException {
    // Every failure, including the end of the iteration, is rethrown as NoSuchElementException
    // carrying the decode message prefix.
    try {
      if (!isForw) {
        hasNext = rs.next();
        isForw = true;
      }
      if (hasNext) {
        isForw = false;
        return binder.decodeString(rs.getString(1));
      } else {
        throw new NoSuchElementException();
      }
    } catch (Exception e) {
      throw new NoSuchElementException(
          "Impossible to decode to an ID PName: " + e.getMessage());
    }
  }

} // End of Class SequenceResultIterator
