package airline.interfaces;

/**
 * Local component interface for Enterprise Bean: SequenceSession
 */
public interface SequenceSessionLocal
   extends javax.ejb.EJBLocalObject
{
   /**
    * Generating sequence numbers.
    */
   public int getNextSequenceNumber ( String lookupName );
}
