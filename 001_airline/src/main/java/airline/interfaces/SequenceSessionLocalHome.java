package airline.interfaces;

/**
 * Local home interface for Enterprise Bean: SequenceSession
 */
public interface SequenceSessionLocalHome
   extends javax.ejb.EJBLocalHome
{
   // The JNDI name
   public static final String COMP_NAME = "java:comp/env/ejb/SequenceSessionLocal";
   /**
    * The name SequenceSessionUtil.getLocalHome looks up; it must match the deployment name.
    */
   public static final String JNDI_NAME = "airline.interfaces.SequenceSessionLocalHome";

   /**
    * Creates an instance of this session bean.
    */
   public SequenceSessionLocal create()
      throws javax.ejb.CreateException;
}
