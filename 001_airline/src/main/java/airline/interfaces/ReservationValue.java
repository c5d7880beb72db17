/*
 * Carries one reservation's fields (id, registration time, comment, and light flight and person
 * values) plus a ReservationPK kept in step with the id. Every setter also raises a matching "has
 * been set" flag. equals first requires both sides to have an id set and equal ids, then defers to
 * isIdentical for the rest. hashCode mixes all five fields, so objects that are equal always hash
 * alike.
 */
package airline.interfaces;

/**
 * Value object.
 */
public class ReservationValue
   extends ReservationLightValue
   implements java.io.Serializable
{
   /**
    * Identifying attribute: setReservationId copies it into pk, and hasIdentity reads only its
    * flag.
    */
   private Integer reservationId;
   private boolean reservationIdHasBeenSet = false;
   private java.sql.Timestamp registrationUtc;
   private boolean registrationUtcHasBeenSet = false;
   private String comment;
   private boolean commentHasBeenSet = false;
   private FlightLightValue Flight;
   private boolean FlightHasBeenSet = false;
   private PersonLightValue Person;
   private boolean PersonHasBeenSet = false;
   /**
    * Never null after any constructor, which setReservationId relies on when it calls
    * pk.setReservationId.
    */
   private ReservationPK pk;

   /**
    * Constructor
    */
   public ReservationValue()
   {
      // Created empty so a later setReservationId has a key to update instead of failing on null.
      pk = new ReservationPK();
   }

   /**
    * Constructor
    */
   public ReservationValue(
      Integer reservationId,
      java.sql.Timestamp registrationUtc,
      String comment)
   {
      this.reservationId = reservationId;
      this.reservationIdHasBeenSet = true;
      this.registrationUtc = registrationUtc;
      this.registrationUtcHasBeenSet = true;
      this.comment = comment;
      this.commentHasBeenSet = true;
      // Built last so the key receives the id assigned above.
      pk = new ReservationPK ( getReservationId() );
   }

   /**
    * Constructor
    */
   public ReservationValue(ReservationValue otherValue)
   {
      // All five flags are raised even if otherValue never set a field. Flight and Person are
      // shared by reference with otherValue, not duplicated.
      this.reservationId = otherValue.reservationId;
      this.reservationIdHasBeenSet = true;
      this.registrationUtc = otherValue.registrationUtc;
      this.registrationUtcHasBeenSet = true;
      this.comment = otherValue.comment;
      this.commentHasBeenSet = true;
      this.Flight = otherValue.Flight;
      this.FlightHasBeenSet = true;
      this.Person = otherValue.Person;
      this.PersonHasBeenSet = true;
      pk = new ReservationPK ( getReservationId() );
   }

   /**
    * @return the primary key
    */
   public ReservationPK getPrimaryKey()
   {
      return pk;
   }

   /**
    * Set the primary key
    */
   public void setPrimaryKey(ReservationPK pk)
   {
      // A null pk fails on the next line. The id is then written back into this same pk object.
      this.pk = pk;
      setReservationId ( pk.reservationId );
   }

   public Integer getReservationId()
   {
      return this.reservationId;
   }

   public void setReservationId(Integer reservationId)
   {
      this.reservationId = reservationId;
      this.reservationIdHasBeenSet = true;
      // Keeps the key and the field equal whichever setter the caller uses.
      this.pk.setReservationId ( reservationId );
   }
   
   public boolean reservationIdHasBeenSet()
   {
      return reservationIdHasBeenSet;
   }

   public java.sql.Timestamp getRegistrationUtc()
   {
      return this.registrationUtc;
   }

   public void setRegistrationUtc(java.sql.Timestamp registrationUtc)
   {
      this.registrationUtc = registrationUtc;
      this.registrationUtcHasBeenSet = true;
   }
   
   public boolean registrationUtcHasBeenSet()
   {
      return registrationUtcHasBeenSet;
   }

   public String getComment()
   {
      return this.comment;
   }

   public void setComment(String comment)
   {
      this.comment = comment;
      this.commentHasBeenSet = true;
   }
   
   public boolean commentHasBeenSet()
   {
      return commentHasBeenSet;
   }

   /**
    * Getter for Flight.
    */
   public FlightLightValue getFlight()
   {
      return this.Flight;
   }

   /**
    * Setter for Flight.
    */
   public void setFlight(FlightLightValue value)
   {
      this.Flight = value;
      this.FlightHasBeenSet = true;
   }

   /**
    * Getter for Person.
    */
   public PersonLightValue getPerson()
   {
      return this.Person;
   }

   /**
    * Setter for Person.
    */
   public void setPerson(PersonLightValue value)
   {
      this.Person = value;
      this.PersonHasBeenSet = true;
   }

   /**
    * Lists the simple attributes in braces.
    */
   public String toString()
   {
      StringBuffer strbuff = new StringBuffer("{");
      // Flight and Person are left out, so two values that print alike may still differ.
      strbuff.append("reservationId=" + getReservationId() + " " + "registrationUtc=" + getRegistrationUtc() + " " + "comment=" + getComment());
      strbuff.append('}');
      return strbuff.toString();
   }

   /*
    * True once the identifying attribute has been set.
    */
   protected boolean hasIdentity()
   {
      // Only the id flag counts, not whether the id is null: setReservationId(null) still gives
      // identity.
      boolean answer = true;
      answer = answer && reservationIdHasBeenSet;
      return answer;
   }

   /*
    * A "shortcut" method
    */
   public boolean equals(Object value)
   {
      if ( this == value )
         return true;
      // Without an id, a value equals only itself, even against a copy with the same content.
      if ( !hasIdentity() )
      {
         return false;
      }
      if ( value instanceof ReservationValue )
      {
         ReservationValue other = ( ReservationValue )value;
         if ( !other.hasIdentity() )
         {
            return false;
         }
         boolean answer = true;
         // Compare identifying attributes
         if ( this.reservationId  == null )
         {
            answer = answer && ( other.reservationId == null );
         }
         else
         {
            answer = answer && this.reservationId.equals ( other.reservationId );
         }
         if ( answer == false )
         {
            // Shortcut - there is no chance that this is equal
            return false;
         }
         // Equal ids are not enough: for example, id 5 with comment "a" against id 5 with comment
         // "b" returns false.
         answer = answer && isIdentical ( other );
         return answer;
      }
      return false;
   }

   /**
    * Type-safe equality
    */
   public boolean isIdentical(Object value)
   {
      // Compares everything except reservationId, so two reservations with different ids but the
      // same other fields pass this check.
      if ( value instanceof ReservationValue )
      {
         ReservationValue other = ( ReservationValue )value;
         boolean answer = true;
         if ( this.registrationUtc  == null )
         {
            answer = answer && ( other.registrationUtc == null );
         }
         else
         {
            answer = answer && this.registrationUtc.equals ( other.registrationUtc );
         }
         if ( this.comment  == null )
         {
            answer = answer && ( other.comment == null );
         }
         else
         {
            answer = answer && this.comment.equals ( other.comment );
         }
         if ( this.Flight  == null )
         {
            answer = answer && ( other.Flight == null );
         }
         else
         {
            // Uses FlightLightValue's own equals, so how deep this compares depends on that class.
            answer = answer && this.Flight.equals ( other.Flight );
         }
         if ( this.Person  == null )
         {
            answer = answer && ( other.Person == null );
         }
         else
         {
            answer = answer && this.Person.equals ( other.Person );
         }
         return answer;
      }
      return false;
   }

   /*
    * A "shortcut" method
    */
   public int hashCode()
   {
      // With every field null the result is 17*37^5 = 1178847269. Larger field hashes wrap around
      // on int overflow, which is harmless.
      int result = 17;
      result = 37 * result + ( ( this.reservationId != null ) ? this.reservationId.hashCode() : 0 );
      result = 37 * result + ( ( this.registrationUtc != null ) ? this.registrationUtc.hashCode() : 0 );
      result = 37 * result + ( ( this.comment != null ) ? this.comment.hashCode() : 0 );
      result = 37 * result + ( ( this.Flight != null ) ? this.Flight.hashCode() : 0 );
      result = 37 * result + ( ( this.Person != null ) ? this.Person.hashCode() : 0 );
      return result;
   }
}
