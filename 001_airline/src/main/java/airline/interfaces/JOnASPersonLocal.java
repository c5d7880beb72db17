/*
 * Local entity object for a person: each business method obtains a RequestCtx from preInvoke,
 * looks up the bean instance bound to that request's transaction, delegates to the matching
 * JOnASPersonBean method, and releases the request with postInvoke in a finally block. Any failure
 * is recorded in req.sysExc before being rethrown, with everything except EJBException wrapped in
 * a new EJBException. The object is also a PObject, whose internal key is a PName that the local
 * home, acting as a Coder, encodes into the client-visible primary key. The jonas-prefixed methods
 * keep the person-to-reservations relationship consistent; they pass 3 to preInvoke where the
 * public business methods pass 2.
 */
package airline.interfaces;

import airline.ejb.JOnASPersonBean;
import airline.ejb.JOnASPersonCoherenceHelper;
import airline.ejb.JOnASReservationCoherenceHelper;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Combines the container's local-object behaviour from JEntityLocal with the PersonLocal business
 * interface and the JOnASPersonCoherenceHelper callbacks, so a single object serves both clients
 * and relationship maintenance.
 */
public class JOnASPersonLocal
        extends JEntityLocal
        implements PObject, PersonLocal, JOnASPersonCoherenceHelper {

    /**
     * The factory is handed to JEntityLocal, which supplies the bs, preInvoke and postInvoke
     * members used by every method below.
     */
    public JOnASPersonLocal(JEntityFactory factory) {
        super(factory);
    }

    public Collection getReservations()
    {
        // Each method first logs at DEBUG level with an empty message, so the trace records only
        // that a call happened, not which one.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        // Every preInvoke must be matched by exactly one postInvoke; the finally block below
        // guarantees that on both normal return and exception.
        RequestCtx req = preInvoke(2, "");
        try {
            // The instance context is chosen by req.currTx, so callers in different transactions
            // may reach different bean instances for the same identity.
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).getReservations();
        }
        catch (EJBException e) {
            // EJBException extends RuntimeException, so this clause must precede the
            // RuntimeException one; otherwise it would be rewrapped, and Java would reject the
            // later clause as unreachable.
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            // Any other unchecked exception from the bean is kept as the cause of the new
            // EJBException, so its stack trace survives.
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            // Unlike the clause above, only the Error's string form is appended to the message;
            // the Error itself is not attached as the cause.
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            // RemoteException is checked and the local interface does not declare it, so it can
            // only leave this method wrapped in an EJBException.
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            // Because each catch stores the failure in req.sysExc before rethrowing, postInvoke
            // can tell a failed call from a successful one.
            postInvoke(req); 
        } 
    }

    /**
     * The caller's collection is passed to the bean as-is; this wrapper neither copies nor checks
     * it, so null goes straight through.
     */
    public void setReservations(Collection reservations)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).setReservations(reservations);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Same delegation pattern as getReservations, returning whatever PersonValue the bean builds
     * in getValueObject.
     */
    public PersonValue getValueObject()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).getValueObject();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * The identifier comes from the bean instance, not from getPrimaryKey below, so no PName
     * encoding is involved here.
     */
    public Integer getPersonId()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).getPersonId();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Reads the first name from the instance bound to the current transaction.
     */
    public String getFirstName()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).getFirstName();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * The new first name reaches the bean unchanged, with no null or length check at this layer.
     */
    public void setFirstName(String firstName)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).setFirstName(firstName);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Reads the last name through the same preInvoke, delegate, postInvoke sequence.
     */
    public String getLastName()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).getLastName();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * The last name passes straight to the bean; any validation is left to JOnASPersonBean.
     */
    public void setLastName(String lastName)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).setLastName(lastName);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Returns the bean's PersonLightValue.
     */
    public PersonLightValue getPersonLightValue()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).getPersonLightValue();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Hands a whole PersonLightValue to the bean in a single container-bracketed call, so all of
     * its fields are applied within one preInvoke/postInvoke pair.
     */
    public void setPersonLightValue(PersonLightValue person)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).setPersonLightValue(person);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Delegates to getPersonValue, a separate bean method from getValueObject although both return
     * a PersonValue.
     */
    public PersonValue getPersonValue()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).getPersonValue();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Passes the full PersonValue to the bean inside one container-bracketed call.
     */
    public void setPersonValue(PersonValue person)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).setPersonValue(person);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Never calls the bean directly: it only marks the instance context for the current
     * transaction as removed, leaving the actual removal to the container's later processing of
     * that context.
     */
    public void remove() throws RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(2,"");
        try {
            bs.getICtx(req.currTx).setRemoved();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * The key stored by JEntityLocal is a PName; this converts it into the client-visible primary
     * key.
     */
    public Object getPrimaryKey() {
        try {
            // The local home is cast to Coder, so this relies on the home also implementing that
            // interface; if it does not, the ClassCastException is caught below.
            return ((Coder)getEJBLocalHome()).encode((PName)super.getPrimaryKey());
        } catch (Exception e) {
            // Any failure, including a failed cast or encoding error, is logged at ERROR level and
            // then rethrown as an EJBException that carries the original exception as cause.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }        
    }

    /**
     * Returns the raw PName key without going through the Coder, which avoids the encoding step
     * and its failure path.
     */
    public PName getPName() {
        return (PName) super.getPrimaryKey();
    }

    /**
     * Relationship-maintenance read: same wrapper as getReservations but with 3 passed to
     * preInvoke, returning the bean's jonasGetReservations result.
     */
    public Collection jonasGetReservations()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        Collection result = null;
        RequestCtx req = preInvoke(3, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            return ((JOnASPersonBean)in).jonasGetReservations();
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Replaces the relationship collection through the bean's jonasSetReservations inside the
     * container bracket.
     */
    public void jonasSetReservations(Collection coll)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(3, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).jonasSetReservations(coll);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Called with a reservation's coherence helper so the bean can add that reservation to this
     * person's side of the relationship.
     */
    public void  jonasAddReservations(JOnASReservationCoherenceHelper helper)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(3, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).jonasAddReservations(helper);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

    /**
     * Counterpart of jonasAddReservations: the bean drops the reservation identified by the
     * helper, again bracketed by preInvoke(3) and postInvoke.
     */
    public void jonasRemoveReservations(JOnASReservationCoherenceHelper helper)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx req = preInvoke(3, "");
        try {
            Object in = bs.getICtx(req.currTx).getInstance();
            ((JOnASPersonBean)in).jonasRemoveReservations(helper);
        }
        catch (EJBException e) {
            req.sysExc = e; // to be logged by finally 
            throw e;
        }
        catch (RuntimeException e) {
            req.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        }
        catch (Error e) {
            req.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        }
        catch (RemoteException e) {
            req.sysExc = e; 
            throw new EJBException("Remote Exception raised:", e);
        }
        finally {
            postInvoke(req); 
        } 
    }

}
