package airline.interfaces;

/**
 * Local home interface for Enterprise Bean: Sequence
 */
public interface SequenceLocalHome
    extends javax.ejb.EJBLocalHome
{
   // The JNDI name
   public static final String COMP_NAME = "java:comp/env/ejb/SequenceLocal";
   /**
    * Must match the name the bean is deployed under; getLocalHome in SequenceUtil looks up this
    * name, not COMP_NAME.
    */
   public static final String JNDI_NAME = "SequenceLocal";

   /**
    * Creates an "empty" sequence instance.
    */
   public SequenceLocal create ( String lookupName )
      throws javax.ejb.CreateException;

   /**
    * Loads an object based on the lookupName
    */
   public SequenceLocal findByPrimaryKey ( String lookupName )
      throws javax.ejb.FinderException;
}
