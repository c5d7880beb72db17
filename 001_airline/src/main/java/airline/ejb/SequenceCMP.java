package airline.ejb;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * CMP implementation of the sequence entity bean. The JOnAS subclass holds the persistent state and
 * calls these empty callbacks through super.
 */
public abstract class SequenceCMP extends SequenceBean implements EntityBean
{

    //--------------------------------------
    // EntityBean interface methods
    //--------------------------------------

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
    }

    public void setEntityContext (EntityContext ctx)
    {
    }

    public void unsetEntityContext ()
    {
    }

    public void ejbRemove ()
        throws RemoveException
    {
    }
}
