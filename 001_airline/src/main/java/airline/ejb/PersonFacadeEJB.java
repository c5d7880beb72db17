package airline.ejb;

import airline.interfaces.PersonLightValue;
import airline.interfaces.PersonLocal;
import airline.interfaces.PersonLocalHome;
import airline.interfaces.PersonUtil;
import airline.interfaces.PersonValue;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

/**
 * Session Façade for the person entity bean
 */
public abstract class PersonFacadeEJB implements SessionBean
{

    /**
     * Returns the local home interface of the person entity bean
     *
     * @return PersonLocalHome
     * @exception NamingException
     */
    private PersonLocalHome getLocalHome () 
            throws NamingException
    {
        // Looked up on every call; nothing is cached in this bean.
        return PersonUtil.getLocalHome ();
    }
    
    /**
     * Finds the persons with the given first and last name
     *
     * @param firstName first name
     * @param lastName last name
     * @return Collection of PersonValue
     * @exception FinderException
     * @exception NamingException
     */
    public Collection findByFirstNameAndLastName (
            String firstName, String lastName)
        throws FinderException
        , NamingException
     {
        // Each local entity is turned into a PersonValue, so callers get detached copies and not
        // entity references.
        Collection localObjets = getLocalHome ().findByFirstNameAndLastName (
                firstName, lastName);
        // Sized to the finder result so the list does not grow while it is filled.
        Collection remoteObjets = new ArrayList (localObjets.size ());
        Iterator it = localObjets.iterator ();
        while (it.hasNext ())
        {
            PersonLocal be = (PersonLocal) it.next ();
            remoteObjets.add (be.getPersonValue ());
        }
        return remoteObjets;
    }
    
    /**
     * Finds all persons
     * @return Collection of PersonValue
     * @exception FinderException
     * @exception NamingException
     */
    public Collection findAll ()
        throws FinderException
        , NamingException
     {
        Collection localObjets = getLocalHome ().findAll ();
        Collection remoteObjets = new ArrayList (localObjets.size ());
        Iterator it = localObjets.iterator ();
        while (it.hasNext ())
        {
            PersonLocal be = (PersonLocal) it.next ();
            remoteObjets.add (be.getPersonValue ());
        }
        return remoteObjets;
    }
    
    /**
     * Finds the persons with the given first name
     *
     * @param firstName first name
     * @return Collection of PersonValue
     * @exception FinderException
     * @exception NamingException
     */
    public Collection findByFirstName (
            String firstName)
        throws FinderException
        , NamingException
     {
        Collection localObjets = getLocalHome ().findByFirstName (
                firstName);
        Collection remoteObjets = new ArrayList (localObjets.size ());
        Iterator it = localObjets.iterator ();
        while (it.hasNext ())
        {
            PersonLocal be = (PersonLocal) it.next ();
            remoteObjets.add (be.getPersonValue ());
        }
        return remoteObjets;
    }
    
    /**
     * Finds the persons with the given last name
     *
     * @param lastName last name
     * @return Collection of PersonValue
     * @exception FinderException
     * @exception NamingException
     */
    public Collection findByLastName (
            String lastName)
        throws FinderException
        , NamingException
     {
        Collection localObjets = getLocalHome ().findByLastName (
                lastName);
        Collection remoteObjets = new ArrayList (localObjets.size ());
        Iterator it = localObjets.iterator ();
        while (it.hasNext ())
        {
            PersonLocal be = (PersonLocal) it.next ();
            remoteObjets.add (be.getPersonValue ());
        }
        return remoteObjets;
    }

    /**
     * @return PersonValue
     * @param primaryKey
     * @exception FinderException
     * @exception NamingException
     */
    public PersonValue findByPrimaryKey (Integer primaryKey)
        throws FinderException
        , NamingException
     {
        // A missing key surfaces as the FinderException from the local home.
        return getLocalHome ().findByPrimaryKey (primaryKey).getPersonValue ();
     }
     
     
    /**
     * @return PersonValue
     * @param firstName
     * @param lastName
     * @exception CreateException
     * @exception RemoteException
     * @exception NamingException
     */
    public PersonValue create (String firstName, String lastName) 
        throws javax.ejb.CreateException
        , java.rmi.RemoteException
        , NamingException
    {
        // The id comes from the sequence inside the entity's ejbCreate; the names are passed on as
        // given.
        return getLocalHome ().create (firstName,lastName).getPersonValue ();
    }
    
    /**
     * @return PersonValue
     * @param personLightValue
     * @exception CreateException
     * @exception RemoteException
     * @exception NamingException
     */
    public PersonValue create (PersonLightValue personLightValue) 
        throws javax.ejb.CreateException
        , java.rmi.RemoteException
        , NamingException
    {
        return getLocalHome ().create (personLightValue).getPersonValue ();
    }
    
    /**
     * Update the entity object corresponding to the value object 
     * passed in parameter
     *
     * @param personLightValue
     * @exception RemoteException
     * @return PersonValue
     * @exception FinderException
     * @exception NamingException
     */
    public PersonValue update (PersonLightValue personLightValue)
        throws java.rmi.RemoteException
        , FinderException
        , NamingException
    {
        // Only the names are updated; reservation changes would need the full PersonValue.
        PersonLocal be = getLocalHome ().findByPrimaryKey (
                personLightValue.getPrimaryKey ());
        be.setPersonLightValue (personLightValue);
        // Returns the full value, reservations included, as it stands after the update.
        return be.getPersonValue ();
    }
    
    /**
     * Remove the entity object corresponding to the value object 
     * passed in parameter
     *
     * @param personLightValue
     * @exception RemoteException
     * @exception RemoveException
     * @exception FinderException
     * @exception NamingException
     */
    public void removeEntity (PersonLightValue personLightValue)
        throws java.rmi.RemoteException
        , javax.ejb.RemoveException
        , FinderException
        , NamingException
    {
        // Removing an entity that does not exist fails at the lookup with FinderException.
        getLocalHome ().findByPrimaryKey (
                personLightValue.getPrimaryKey ()).remove ();
    }
    
    private SessionContext _ctx;
    
    public void ejbCreate () throws javax.ejb.CreateException
    {
    
    }
    
    public void setSessionContext (SessionContext c)
    {
        this._ctx = c;
    }

}
