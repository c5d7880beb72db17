/*
 * Concrete session bean for the sequence service: empty lifecycle callbacks and ejbCreate, with
 * the session context forwarded so SequenceSessionBean loads its configuration.
 */
package airline.ejb;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class SequenceSessionSession extends SequenceSessionBean implements SessionBean {

	public SequenceSessionSession() { super();}

    public void ejbActivate() {}

    public void ejbPassivate() {}

    public void setSessionContext(SessionContext ctx) { super.setSessionContext(ctx); }

    public void unsetSessionContext() {}

    public void ejbRemove() {}

    public void ejbCreate() throws CreateException {}

}
