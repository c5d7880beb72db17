/*
 * Adds empty lifecycle callbacks, reservation relationship edits and conversions between the
 * person entity and its value objects. getPersonValue builds a full snapshot that includes the
 * light view of each related reservation. setPersonValue applies the names and replays the value's
 * added and removed reservation lists through addReservation and removeReservation. Those two look
 * each reservation up by primary key through its local home. Failures other than the declared
 * finder or remove exceptions are wrapped in EJBException, and the cached value fields are cleared
 * on passivation.
 */
package airline.ejb;

import airline.interfaces.PersonLightValue;
import airline.interfaces.PersonValue;
import airline.interfaces.ReservationLightValue;
import airline.interfaces.ReservationLocal;
import airline.interfaces.ReservationLocalHome;
import airline.interfaces.ReservationPK;
import airline.interfaces.ReservationUtil;

import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 *  CMP implementation of the person entity bean.
 */
public abstract class PersonCMP extends PersonBean implements EntityBean
 {
    // Value Objects
    
    private PersonValue PersonValue = null;
    
    /**
     * Holds the most recent light value built by getPersonLightValue; each call replaces it, and
     * passivation clears it.
     */
    private PersonLightValue PersonLightValue = null;
    
    // Lifecycle callbacks
    
    public void ejbLoad ()
    {
    }
    
    public void ejbStore ()
    {
    }

    public void ejbActivate ()
    {
    }

    public void ejbPassivate ()
    {
        // Cleared on passivation, so a pooled instance keeps no snapshot of the entity it last
        // represented.
        PersonValue = null;
        PersonLightValue = null;
    }
    
    public void setEntityContext (EntityContext ctx)
    {
    }
    
    public void unsetEntityContext ()
    {
    }
    
    public void ejbRemove () throws RemoveException
    {
    }
    
    // Relationships management
    
    /** 
     * Adds the reservation matching the given value to this person.
     *
     * @throws FinderException if the reservation cannot be found
     */
    public void addReservation (ReservationLightValue reservationLightValue)
        throws FinderException
    {
        try
        {
            // The reservation is looked up through its local home by the id in the light value, so
            // it must already exist.
            ReservationPK reservationPK = new ReservationPK (
                    reservationLightValue.getReservationId ());
            ReservationLocalHome home = ReservationUtil.getLocalHome ();
            ReservationLocal reservationLocal = 
                    home.findByPrimaryKey (
                    reservationPK);
            getReservations ().add (reservationLocal);
        }
        catch (Exception ex)
        {
            // FinderException
            if (ex instanceof FinderException)
            {
                // A FinderException from the lookup passes through as declared; anything else,
                // such as a naming failure, is wrapped in EJBException.
                throw (FinderException) ex;
            }
            throw new javax.ejb.EJBException (ex);
        }
    }
    
    /** 
     * Removes the reservation matching the given value from this person.
     *
     * @throws RemoveException In case of problems
     */
    public void removeReservation (ReservationLightValue reservationLightValue)
        throws javax.ejb.RemoveException
    {
        try
        {
            ReservationPK reservationPK = new ReservationPK (
                    reservationLightValue.getReservationId ());
            ReservationLocalHome home = ReservationUtil.getLocalHome ();
            ReservationLocal reservationLocal = 
                    home.findByPrimaryKey (
                    reservationPK);
            // Removing from the container-managed collection drops the relationship; the
            // reservation entity itself is not removed.
            getReservations ().remove (reservationLocal);
        }
        catch (Exception ex)
        {
            // RemoveException
            if (ex instanceof javax.ejb.RemoveException)
            {
                // The lookup throws FinderException, not RemoveException, so a missing reservation
                // reaches the caller as an EJBException.
                throw (javax.ejb.RemoveException) ex;
            }
            throw new javax.ejb.EJBException (ex);
        }
    }
    
    
    // Value Object creation methods
    
    public PersonValue getPersonValue ()
    {
        // A new PersonValue is built on each call, so snapshots returned earlier are not changed
        // by later calls.
        PersonValue = new PersonValue ();
        try
        {
            PersonValue.setPersonId (this.getPersonId ());         
            PersonValue.setFirstName (this.getFirstName ());
            PersonValue.setLastName (this.getLastName ());
            // Gets values from collections of local interfaces
            PersonValue.clearReservations ();
            // The reservation list is cleared first, then filled with the light value of every
            // related reservation.
            Iterator iterator = getReservations ().iterator ();
            while (iterator.hasNext ())
            {
                PersonValue.addReservation (
                        ((ReservationLocal) iterator.next ()).getReservationLightValue ());
            }
            PersonValue.cleanReservation ();
        }
        catch (Exception ex)
        {
            throw new EJBException (ex);
        }
        return PersonValue;
    }
    
    public PersonLightValue getPersonLightValue ()
    {
        PersonLightValue = new PersonLightValue ();
        try
        {
            PersonLightValue.setPersonId (this.getPersonId ());         
            PersonLightValue.setFirstName (this.getFirstName ());
            PersonLightValue.setLastName (this.getLastName ());
        }
        catch (Exception ex)
        {
            throw new EJBException (ex);
        }
        return PersonLightValue;
    }
    
    
    // Value Objects management methods
    
    public void setPersonValue (PersonValue PersonValue)
    {
        // Only the names and the reservation change lists are applied; the id in the value object
        // is ignored.
        try
        {
            // Sets attributes
            this.setFirstName (PersonValue.getFirstName ());
            this.setLastName (PersonValue.getLastName ());
            // Manages one-to-many relations
            for (ReservationLightValue reservationLightValue : 
                    (Collection<ReservationLightValue>) 
                    PersonValue.getAddedReservations ())
            {
                // Added reservations are applied before removed ones, so a reservation listed in
                // both ends up detached; a missing one makes addReservation throw FinderException,
                // which the outer catch wraps as EJBException.
                addReservation (reservationLightValue);
            }
            for (ReservationLightValue reservationLightValue : 
                    (Collection<ReservationLightValue>) 
                    PersonValue.getRemovedReservations ())
            {
                removeReservation (reservationLightValue);
            }
        }
        catch (Exception ex)
        {
            throw new EJBException (ex);
        }
    }
    
    
    public void setPersonLightValue (PersonLightValue PersonLightValue)
    {
        // Only the two names are copied; the light value's id is not applied.
        try
        {
            // Sets attributes
            this.setFirstName (PersonLightValue.getFirstName ());
            this.setLastName (PersonLightValue.getLastName ());
        }
        catch (Exception ex)
        {
            throw new EJBException (ex);
        }
    }
    

    // Attributes abstract get/set methods
    
    public abstract java.lang.Integer getPersonId ();

    /**
     * Redeclared abstract accessors, implemented by the container.
     */
    public abstract void setPersonId (java.lang.Integer personId);

    public abstract java.lang.String getFirstName ();

    public abstract void setFirstName (java.lang.String firstName);

    public abstract java.lang.String getLastName ();

    public abstract void setLastName (java.lang.String lastName);
}
