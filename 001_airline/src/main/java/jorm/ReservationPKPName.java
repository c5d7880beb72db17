/*
 * Holds an Integer reservationId as a name made by a name manager, and answers reads of that id
 * both through the generic field getters and through pnGetReservationId. Each constructor and init
 * set the manager reference pnc, and equality, isNull and the binder's ownership checks all rely
 * on it. A name counts as null only when it is the very instance the manager returns from getNull,
 * so two names with equal ids can be equal while only one of them is null. Every typed field
 * getter except pngetOintField throws a typing exception.
 */
package jorm;

import java.util.Date;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNameManager;
import org.objectweb.jorm.naming.lib.BasicPName;

public class ReservationPKPName
    extends BasicPName
    implements PName, PNameGetter, ReservationPKPNG {

  public static long NULLVALUE = -1;
  public static char NULL_CHAR_VALUE = '0';
  /**
   * Null, so nullPName builds the null name with a null reservationId.
   */
  public static Object NULLOVALUE = null;


 	/**
 	 * Compared by equals and hashCode and read directly by the binder's encoding methods; a null
 	 * value is allowed.
 	 */
 	protected Integer reservationId;

  /**
   * Leaves reservationId null; decodeString uses this constructor and then sets the field from the
   * decoded string.
   */
  public ReservationPKPName(PNameManager pnc) {
    super();
    this.pnc = pnc;
  }

  public ReservationPKPName(Integer reservationId, PNameManager pnc) {
    super();
    this.reservationId = reservationId;
    this.pnc = pnc;
  }



  /**
   * Copies the id from another name: a ReservationPKPName is read directly, while any other name
   * must encode to a getter that implements ReservationPKPNG, or else
   * UnsupportedOperationException is thrown.
   */
  public ReservationPKPName(PNameManager manager, PName fpn) throws PException {

      if (fpn instanceof ReservationPKPName) {
         reservationId = ((ReservationPKPName) fpn).reservationId;
         }     
      else {
         PNameGetter pngtmp = (PNameGetter) fpn.encodeAbstract();
         if (pngtmp instanceof ReservationPKPNG) {
         	 reservationId = ((ReservationPKPNG) pngtmp).pnGetReservationId(null);
         	}
         else
         	throw new UnsupportedOperationException("");
      }
      // The given manager is always the one kept, so the copy belongs to it even when fpn had a
      // different manager, which is how the binder's export takes over foreign names.
      pnc = manager;
    }


  public void init(Integer reservationId, PNameManager pnc) {
    this.reservationId = reservationId;
    this.pnc = pnc;
  }

  /**
   * Each call returns a new instance; the binder keeps the first one in getNull, and only that
   * kept instance reports isNull.
   */
  public static PName nullPName(PNameManager pnc) {
    return new ReservationPKPName((Integer) NULLOVALUE, pnc);
  }

	  public String toString() {
          String retour = super.toString();
          retour = retour + " / reservationId=" + reservationId;
          return retour;
  	}
  	

	
  /**
   * Compares identity, not equals: a fresh name with a null id returns false unless it is the
   * manager's kept null name.
   */
  public boolean isNull() {
     return this== pnc.getNull();


  }


/**
 * Uses only reservationId, which is consistent with equals; for example, id 42 gives 42 and a null
 * id gives 0.
 */
public int hashCode() {
  int hash_tmp = 0;
	hash_tmp += (reservationId == null) ? 0 : reservationId.hashCode();
  return hash_tmp;
 }




  /**
   * Names are equal only when they share the same manager instance and have equal ids, so id 7
   * under two different managers gives false.
   */
  public boolean equals(Object o) {
   if (this==o)
    return true;
   if (!(o instanceof ReservationPKPName))
     return false;
   ReservationPKPName fpn= (ReservationPKPName) o;
   // share the same PManager?
   if (fpn.pnc != this.pnc)
   	return false;

// Null-aware comparison: two null ids match, but a null id and a non-null id do not.
if (reservationId == null) {
    if (!(fpn.reservationId == null))

       return false;
      }
    else if (!reservationId.equals(fpn.reservationId))

    return false;



   return true;
  }



  public byte pngetByteField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=byte, fn=" + fieldName);
  }

  public Byte pngetObyteField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=java.lang.Byte, fn=" + fieldName);
  }

  public char pngetCharField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=char, fn=" + fieldName);
  }

  public Character pngetOcharField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=java.lang.Character, fn=" + fieldName);
  }

  public short pngetShortField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=short, fn=" + fieldName);
  }

  public Short pngetOshortField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=java.lang.Short, fn=" + fieldName);
  }

  public int pngetIntField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=int, fn=" + fieldName);
  }

  /**
   * The only supported field is reservationId; any other field name throws a typing exception, and
   * a null fieldName fails on the equals call.
   */
  public Integer pngetOintField(String fieldName, Object source) throws PException {
    if (fieldName.equals("reservationId")) {
      return reservationId;
    }
    // supported types: java.lang.Integer
    else {
      throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=java.lang.Integer, fn=" + fieldName);
    }
  }

  public long pngetLongField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=long, fn=" + fieldName);
  }

  public Long pngetOlongField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=java.lang.Long, fn=" + fieldName);
  }

  public String pngetStringField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=java.lang.String, fn=" + fieldName);
  }

  public byte[] pngetByteArrayField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=byte[], fn=" + fieldName);
  }

  public char[] pngetCharArrayField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=char[], fn=" + fieldName);
  }

  public Date pngetDateField(String fieldName, Object source) throws PException {
    throw new org.objectweb.jorm.type.api.PExceptionTyping("Unsupported field type: type=java.util.Date, fn=" + fieldName);
  }
/**
 * Ignores its argument and returns the stored id.
 */
public Integer  pnGetReservationId(final Object fpn) throws PException {
	return reservationId;
   }

}
