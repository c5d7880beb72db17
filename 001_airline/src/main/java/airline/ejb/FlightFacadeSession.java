/*
 * Completes FlightFacadeEJB as a concrete session bean with empty lifecycle callbacks, leaving
 * every flight operation to the superclass.
 */
package airline.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Bean implementation class for Enterprise Bean: FlightFacade
 */
public class FlightFacadeSession 
    extends    FlightFacadeEJB 
    implements SessionBean
{

    public void ejbActivate ()
    { }

    public void ejbPassivate ()
    { }


    public void setSessionContext (SessionContext ctx)
    {

        // Delegates so that the superclass stores the context.
        super.setSessionContext (ctx);
    }


    public void unsetSessionContext ()
    { }

    public void ejbRemove ()
    { }

};
