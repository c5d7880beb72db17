/*
 * Local home of the person entity: creation from names or a PersonLightValue, and finders by name,
 * by primary key or over all persons.
 */
package airline.interfaces;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface PersonLocalHome extends EJBLocalHome {

	/**
	 * JNDI_NAME is the global name that PersonUtil.getLocalHome looks up; COMP_NAME is the
	 * component-environment name.
	 */
	public static final String JNDI_NAME = "airline/PersonLocalHome";
	public static final String COMP_NAME = "java:comp/env/ejb/PersonLocal";

	public PersonLocal create(java.lang.String firstName, java.lang.String lastName) throws CreateException;
	public PersonLocal create(airline.interfaces.PersonLightValue personLightValue) throws CreateException;
	public Collection findByFirstNameAndLastName(java.lang.String firstName, java.lang.String lastName) throws FinderException;
	public Collection findAll() throws FinderException;
	public Collection findByFirstName(java.lang.String firstName) throws FinderException;
	public Collection findByLastName(java.lang.String lastName) throws FinderException;
	public PersonLocal findByPrimaryKey(java.lang.Integer personId) throws FinderException;
}
