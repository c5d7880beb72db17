/*
 * Concrete session bean for the reservation facade: empty lifecycle callbacks, with the session
 * context passed up to ReservationFacadeEJB.
 */
package airline.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class ReservationFacadeSession extends ReservationFacadeEJB implements SessionBean {

	public ReservationFacadeSession() { super();}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void setSessionContext(SessionContext ctx) { super.setSessionContext(ctx); }

    public void unsetSessionContext() {}

    public void ejbRemove() {}

}
