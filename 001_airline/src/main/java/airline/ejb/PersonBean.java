/*
 * Defines a person entity whose integer id, first name, last name and reservations collection are
 * abstract accessors implemented by the container. Both create methods take the new id from the
 * sequence session bean under the key "persons.person_id" before setting the names, and the
 * matching post-create methods do nothing. getValueObject copies only the two names.
 */
package airline.ejb;

import airline.interfaces.PersonLightValue;
import airline.interfaces.PersonValue;
import airline.interfaces.SequenceSessionLocal;
import airline.interfaces.SequenceSessionLocalHome;
import airline.interfaces.SequenceSessionUtil;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.naming.NamingException;

public abstract class PersonBean implements EntityBean 
 {
    // Attributes
    
    public abstract Integer getPersonId ();
    
    public abstract void setPersonId (Integer personId);
    
    public abstract String getFirstName ();
    
    public abstract void setFirstName (String firstName);
    
    public abstract String getLastName ();
    
    public abstract void setLastName (String lastName);

    // Associations Role
    
    public abstract java.util.Collection getReservations ();
    
    public abstract void setReservations (java.util.Collection reservations);

    
   /**
    * Creates a person whose primary key is taken from the sequence.
    */
    public java.lang.Integer ejbCreate (
        java.lang.String firstName, 
        java.lang.String lastName
        )
        throws CreateException
    {
        // Sets primary key
        try
        {
            SequenceSessionLocalHome sequenceHome = SequenceSessionUtil.getLocalHome ();
            SequenceSessionLocal s2 = sequenceHome.create ();
            // The sequence number is formatted as text and parsed back into an Integer, so 42
            // becomes Integer 42; each create call consumes one number from the sequence.
            setPersonId (new Integer (Integer.toString (s2.getNextSequenceNumber ("persons.person_id"))));
        }
        catch (NamingException nEx)
        {
            // A failed lookup of the sequence home surfaces as a CreateException carrying only the
            // naming message; a CreateException from creating the session bean propagates
            // unchanged.
            throw new CreateException (nEx.getMessage ());
        }
        // Sets field
        setFirstName (firstName);
        setLastName (lastName);
        // Returning null follows the CMP create contract, where the container builds the key from
        // the persistent fields just set.
        return null;
    }
    
    public void ejbPostCreate (
        java.lang.String firstName, 
        java.lang.String lastName
        )
        throws javax.ejb.CreateException
    {
    }
    
    
    // Value objects

    public abstract PersonLightValue getPersonLightValue ();
    
    public abstract void setPersonLightValue (PersonLightValue personLightValue);
    
    public abstract PersonValue getPersonValue();
    
    public abstract void setPersonValue (PersonValue personValue);

    /**
    * @return a value object holding the first and last name of this bean
    */
    public PersonValue getValueObject ()
    {
        // The id and the reservations are not copied.
        PersonValue valueObject = new PersonValue();
        
          valueObject.setFirstName (getFirstName ());
        valueObject.setLastName (getLastName ());
        return valueObject;
    }

  
  
  
  
    /** 
     * Creates a person from a light value object, with a primary key
     * taken from the sequence.
     */
    public java.lang.Integer ejbCreate (
        PersonLightValue personLightValue
        )
        throws javax.ejb.CreateException
    {
        // Sets primary key
        try
        {
            SequenceSessionLocalHome sequenceHome = SequenceSessionUtil.getLocalHome ();
            SequenceSessionLocal s2 = sequenceHome.create ();
            setPersonId (new Integer (Integer.toString (s2.getNextSequenceNumber ("persons.person_id"))));

        }
        catch (NamingException nEx)
        {
            throw new CreateException (nEx.getMessage ());
        }
        // Any id inside the light value is ignored; the key always comes from the sequence.
        setFirstName (personLightValue.getFirstName ());
        setLastName (personLightValue.getLastName ());
        return null;
    }

    public void ejbPostCreate (
        PersonLightValue personLightValue
        )
        throws javax.ejb.CreateException
    {
    }
}
