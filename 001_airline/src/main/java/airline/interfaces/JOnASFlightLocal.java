/*
 * Exposes a flight entity to local callers by forwarding each business call to the bean instance
 * that getICtx yields for the caller's current transaction. Every forwarding method brackets the
 * call between preInvoke and postInvoke. The postInvoke call sits in a finally block, so it runs
 * whether the call returns or throws. Any runtime exception, Error or RemoteException is stored in
 * the request context's sysExc field and reaches the caller as an EJBException. Business and
 * value-object methods open the context with 2, while the jonas* coherence methods near the end
 * pass 3. Primary keys are read from the superclass without any request context: getPName returns
 * the key raw, and getPrimaryKey encodes it through the local home.
 */
package airline.interfaces;

import airline.ejb.JOnASFlightBean;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Declares no fields of its own, so all state these methods touch is inherited from JEntityLocal,
 * including bs, preInvoke and postInvoke. FlightLocal is served by the business methods,
 * JOnASFlightCoherenceHelper by the jonas* methods, and PObject sits alongside getPName.
 */
public class JOnASFlightLocal extends JEntityLocal implements  airline.interfaces.FlightLocal, airline.ejb.JOnASFlightCoherenceHelper  , org.objectweb.jonas_ejb.container.jorm.PObject {


    /**
     * Only hands the factory to JEntityLocal; nothing else is prepared, so every method below
     * depends on the superclass state set up by this call.
     */
    public JOnASFlightLocal(JEntityFactory factory) {
        super(factory);
    }


    public java.lang.String getName()  {
        // The empty DEBUG message is logged before preInvoke, so the trace entry appears even when
        // opening the context fails.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        // preInvoke is called outside the try, so if it throws, neither the catch clauses nor
        // postInvoke run for a context that was never returned. The value 2 is the same for every
        // business and value-object method in this class.
        RequestCtx ctx = preInvoke(2,"");
        try {
            // The bean instance is looked up on every call with ctx.currTx rather than cached in
            // this object. The return happens inside try, yet finally still runs postInvoke before
            // the caller gets the value.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getName();
        } catch (EJBException e) {
            // This clause has to come before the RuntimeException one, because EJBException is a
            // RuntimeException. In this order it is rethrown as is instead of being wrapped a
            // second time, and it is already stored on ctx when postInvoke runs.
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            // Other runtime exceptions are kept as the cause of a new EJBException. Together with
            // the clauses around it, this means unchecked failures reach local callers only as
            // EJBException.
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            // Errors such as StackOverflowError are converted as well, with the Error's toString
            // appended to the message text.
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            // Java accepts catching this checked exception only because a call in the try block
            // declares RemoteException; it is wrapped with the original kept as cause.
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            // Runs on every exit from the try, normal or through any throw above, and always after
            // sysExc has been set for the failing cases.
            postInvoke(ctx);
        }
    }

    public void setName(java.lang.String name)  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        // Setters use the same bracket as getters. The new value reaches the bean only through the
        // instance fetched for the current transaction, so a failure in preInvoke leaves the bean
        // untouched.
        RequestCtx ctx = preInvoke(2,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).setName(name);        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public java.lang.Integer getFlightId()  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // No matching setter is forwarded for the id in this class, so local callers can read
            // it but not change it through this object.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getFlightId();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public java.sql.Timestamp getDepartureUtc()  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // This layer makes no copy of the Timestamp; whatever object the bean returns is what
            // the caller receives.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getDepartureUtc();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void setDepartureUtc(java.sql.Timestamp departureUtc)  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        // The Timestamp argument goes to the bean as given, with no null check or range check made
        // in this layer.
        RequestCtx ctx = preInvoke(2,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).setDepartureUtc(departureUtc);        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public java.sql.Timestamp getArrivalUtc()  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getArrivalUtc();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void setArrivalUtc(java.sql.Timestamp arrivalUtc)  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).setArrivalUtc(arrivalUtc);        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public java.util.Collection getReservations()  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // The Collection is handed back without wrapping, so anything the caller later does
            // with it happens after postInvoke has already run for this call.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getReservations();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void setReservations(java.util.Collection reservations)  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        // The caller's Collection is passed on as is; this layer does no check for null or for
        // duplicate entries.
        RequestCtx ctx = preInvoke(2,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).setReservations(reservations);        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public FlightLightValue getFlightLightValue()  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // Building the light value object happens inside a single request context, so all its
            // fields are read from the same bean instance.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getFlightLightValue();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void setFlightLightValue(FlightLightValue value)  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        // The whole value object is applied in one forwarded call, so the bean sees it within a
        // single preInvoke/postInvoke pair rather than one pair per field.
        RequestCtx ctx = preInvoke(2,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).setFlightLightValue(value);        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public FlightValue getFlightValue()  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // The full value object is built by the bean's getFlightValue. Its relation to the
            // light variant is not decided here.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getFlightValue();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void setFlightValue(FlightValue value)  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).setFlightValue(value);        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public FlightValue getValueObject()  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // Forwards to the bean's own getValueObject, which is a separate bean method from
            // getFlightValue even though both return FlightValue.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getValueObject();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public java.util.Collection getReservationsBefore(java.util.Date date, airline.interfaces.FlightLocal flight) throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // FinderException is checked and matches none of the catch clauses, so it reaches the
            // caller unwrapped with sysExc left unset. postInvoke still runs, and the date and
            // flight arguments pass through unchecked.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).getReservationsBefore(date, flight);        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void remove() throws javax.ejb.RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            // No bean method is called here; only setRemoved is invoked on the instance context.
            // RemoveException, though declared, is not caught, so it would pass through unchanged.
            bs.getICtx(ctx.currTx).setRemoved();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    
    // Implementation for the PrimaryKey of jorm. 

    public Object getPrimaryKey() {
        // No preInvoke/postInvoke bracket is used; the key is read straight from the superclass.
        // Any exception is logged at ERROR and rethrown as EJBException with the original as
        // cause. This includes a ClassCastException when the key is not a PName or the local home
        // is not a Coder.
        try {
            // Get the PName
            PName pname = (PName)super.getPrimaryKey();
            // Return the coded key
            return ((Coder) getEJBLocalHome()).encode(pname);
        } catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the same superclass key as getPrimaryKey but without encoding. A key that is not a
     * PName fails here with a ClassCastException, which this method neither catches nor logs.
     */
    public PName getPName() {
        // Return the PName
        return (PName)super.getPrimaryKey();
    }

    //---------------------------------------------------------------------
    //  Implementation of the coherence methods.
    //---------------------------------------------------------------------

    public java.util.Collection jonasGetReservations() {
        // The coherence methods keep the exception mapping used by the business methods, but open
        // the request context with 3 instead of 2.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        Object o = null;
        RequestCtx ctx = preInvoke(3,"");
        try {
            // Reads through the bean's jonasGetReservations rather than getReservations. Which
            // entry point a caller picks decides the value passed to preInvoke.
            return ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).jonasGetReservations();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void jonasSetReservations(java.util.Collection reservations) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        // Mirrors setReservations, but reaches the bean's jonasSetReservations under 3. The
        // Collection is forwarded without any check in this layer.
        RequestCtx ctx = preInvoke(3,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).jonasSetReservations(reservations);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void jonasAddReservations(airline.ejb.JOnASReservationCoherenceHelper helper) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        // The helper is the reservation side's coherence interface and is passed to the bean
        // unchanged. This layer checks neither for null nor for a helper that was already added.
        RequestCtx ctx = preInvoke(3,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).jonasAddReservations(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    public void jonasRemoveReservations(airline.ejb.JOnASReservationCoherenceHelper helper) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        // Counterpart of jonasAddReservations that forwards the helper to jonasRemoveReservations.
        // As with every bracketed method here, postInvoke runs even when the bean throws.
        RequestCtx ctx = preInvoke(3,"");
        try {
            ((JOnASFlightBean) bs.getICtx(ctx.currTx).getInstance()).jonasRemoveReservations(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
}
