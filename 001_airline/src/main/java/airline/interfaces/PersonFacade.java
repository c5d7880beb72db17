/*
 * Remote facade for person records: finders return a Collection or a single PersonValue, create
 * and update take names or a PersonLightValue and return a PersonValue, and removeEntity deletes
 * by light value. Every method also declares NamingException, so naming failures can reach remote
 * callers.
 */
package airline.interfaces;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

public interface PersonFacade extends EJBObject {
	public Collection findByFirstNameAndLastName(java.lang.String firstName, java.lang.String lastName)
		throws FinderException, NamingException, RemoteException;
	public Collection findAll()
		throws FinderException, NamingException, RemoteException;
	public Collection findByFirstName(java.lang.String firstName)
		throws FinderException, NamingException, RemoteException;
	public Collection findByLastName(java.lang.String lastName)
		throws FinderException, NamingException, RemoteException;
	/**
	 * Looks up by the Integer personId and returns one value object rather than a collection.
	 */
	public PersonValue findByPrimaryKey(java.lang.Integer personId)
		throws FinderException, NamingException, RemoteException;
	/*
         * Create with firstName and lastName. 
         */
        public PersonValue create(java.lang.String firstName,
                java.lang.String lastName)
            throws CreateException, NamingException, RemoteException;
        
	/*
         * Create from personLightValue. 
         */
        public PersonValue create(airline.interfaces.PersonLightValue personLightValue)
            throws CreateException, NamingException, RemoteException;
        
	/*
         * Update from value object 
         */	
        public PersonValue update(airline.interfaces.PersonLightValue personLightValue)
            throws FinderException, NamingException, RemoteException;

        /**
         * Can fail with FinderException as well as RemoveException.
         */
        public void removeEntity(airline.interfaces.PersonLightValue personLightValue)
            throws RemoveException, FinderException, NamingException, RemoteException;
	
}
