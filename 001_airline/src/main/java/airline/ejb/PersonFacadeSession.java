/*
 * Completes the person façade with empty activation, passivation, removal and unset-context
 * callbacks, and passes the session context on to the parent, which stores it.
 */
package airline.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean for the person session façade
 */
public class PersonFacadeSession extends PersonFacadeEJB implements SessionBean 
{
    /**
     * {@inheritDoc}
     */
     public void ejbActivate ()
     {
     }
     
     /**
     * {@inheritDoc}
     */
     public void ejbPassivate ()
     {
     }
    
    /**
     * {@inheritDoc}
     */
    public void setSessionContext (SessionContext context)
    {
        // Forwarding keeps the context in the parent's field.
        super.setSessionContext (context);
    }
     
     public void unsetSessionContext ()
     {
     }
     
    /**
     * {@inheritDoc}
     */
     public void ejbRemove ()
     {
     }

}
