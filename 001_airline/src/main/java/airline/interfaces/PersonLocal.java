package airline.interfaces;

import java.util.Collection;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the person CMP entity; personId has no setter, since it is the primary key.
 */
public interface PersonLocal extends EJBLocalObject {
   /**
    * Get the value of personId attribute declared in the CMP field 
    * 
    **/
   public java.lang.Integer getPersonId();

   /**
    * Get the value of firstName attribute declared in the CMP field 
    * 
    **/
   public java.lang.String getFirstName();

   /**
    * Set the value of firstName attribute declared in the CMP field 
    * 
    **/
   public void setFirstName(java.lang.String firstName);

   /**
    * Get the value of lastName attribute declared in the CMP field 
    * 
    **/
   public java.lang.String getLastName();

   /**
    * Set the value of lastName attribute declared in the CMP field 
    * 
    **/
   public void setLastName(java.lang.String lastName);

   /**
    * Get the reservations of this person 
    * 
    **/
   public java.util.Collection getReservations();

   /**
    * Set the reservations of this person 
    * 
    **/
   public void setReservations(java.util.Collection reservations);

   /**
    * Get the light value object of this person 
    * 
    **/
   public PersonLightValue getPersonLightValue();

   /**
    * Set this person from a light value object 
    * 
    **/
   public void setPersonLightValue(PersonLightValue personLightValue);

   /**
    * Get the value object of this person 
    * 
    **/
   public PersonValue getPersonValue();

   /**
    * Set this person from a value object 
    * 
    **/
   public void setPersonValue(PersonValue personValue);

	/**
	 * Returns the value object.
	 **/
	public PersonValue getValueObject();

}
