package airline.interfaces;

/**
 * Local component interface for Enterprise Bean: Sequence
 */
public interface SequenceLocal
    extends javax.ejb.EJBLocalObject
{
    /**
     * Generating sequence numbers.
     */
    public int getValueAfterIncrementingBy ( int incrementBy );
}
