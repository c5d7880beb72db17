/*
 * Server-side remote object for the reservation facade session bean. Each business method forwards
 * to the bean instance obtained from this.bs for the current transaction, bracketed by preInvoke
 * and postInvoke. Every method follows the same order: log, open a RequestCtx, delegate, then call
 * postInvoke in finally. Bean RuntimeExceptions and Errors are stored in ctx.sysExc and rethrown
 * wrapped in RemoteException, while declared application exceptions pass through without touching
 * ctx.sysExc. remove() differs by marking the instance context removed instead of calling the
 * bean.
 */
package airline.interfaces;

import airline.ejb.ReservationFacadeSession;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.NamingException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASReservationFacadeRemote extends JSessionRemote implements ReservationFacade {
    /**
     * Hands the session factory to the superclass, which supplies the bs field and the preInvoke
     * and postInvoke methods used below.
     */
    public JOnASReservationFacadeRemote(final JSessionFactory factory) throws RemoteException {
        super(factory);
    }

    /**
     * preInvoke opens the request context whose currTx selects the bean instance; postInvoke must
     * later receive that same ctx.
     */
    public ReservationValue create(final Timestamp registrationUtc, final FlightLocal flight, final PersonLocal person) throws CreateException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            // getICtx(ctx.currTx) picks the instance context tied to the transaction that
            // preInvoke opened, so the bean call runs inside it.
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).create(registrationUtc, flight, person);
        } catch (RuntimeException e) {
            // The failure is recorded in ctx.sysExc before postInvoke runs, so post-processing can
            // see that the call ended in a system exception; the caller only receives a
            // RemoteException wrapping it.
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            // A RemoteException is also recorded, but it is rethrown without wrapping.
            ctx.sysExc = re;
            throw re;
        } finally {
            // Runs on every exit, normal or exceptional, so each preInvoke is matched by exactly
            // one postInvoke.
            this.postInvoke(ctx);
        }
    }

    /**
     * Same flow as the three-argument create, with the comment string passed through to the bean.
     */
    public ReservationValue create(final Timestamp registrationUtc, final String comment, final FlightLocal flight, final PersonLocal person) throws CreateException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).create(registrationUtc, comment, flight, person);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    /**
     * Delegates with the light value as given; CreateException and NamingException from the bean
     * reach the caller unwrapped.
     */
    public ReservationValue create(final ReservationLightValue reservation) throws CreateException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).create(reservation);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    /**
     * A FinderException from the bean passes through unchanged, while a RuntimeException becomes a
     * RemoteException.
     */
    public ReservationValue update(final ReservationLightValue reservation) throws FinderException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).update(reservation);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    /**
     * Returns nothing; the removal work happens in the bean, and this wrapper adds only the
     * request context and the exception translation.
     */
    public void removeEntity(final ReservationLightValue reservation) throws RemoveException, FinderException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).removeEntity(reservation);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    /**
     * This finder and the ones below forward their single argument, or none, unchanged to the bean
     * and return its Collection.
     */
    public Collection findAll() throws FinderException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).findAll();
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    public Collection findByRegistrationUtc(final Timestamp registrationUtc) throws FinderException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).findByRegistrationUtc(registrationUtc);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    public Collection findByComment(final String comment) throws FinderException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).findByComment(comment);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    /**
     * When no reservation matches the key, the caller receives whatever FinderException the bean
     * throws, unwrapped.
     */
    public ReservationValue findByPrimaryKey(final ReservationPK pk) throws FinderException, NamingException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(3, "");
        try {
            return ((ReservationFacadeSession) this.bs.getICtx(ctx.currTx).getInstance()).findByPrimaryKey(pk);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }

    /**
     * Ends the session from the remote side. It passes 0 to preInvoke, rather than the 3 used by
     * the business methods, and marks the instance context removed instead of invoking a bean
     * method.
     */
    public void remove() throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        final RequestCtx ctx = this.preInvoke(0, "");
        try {
            // setRemoved is applied to the context for the current transaction; its failures go
            // through the same sysExc recording and wrapping as the business methods.
            this.bs.getICtx(ctx.currTx).setRemoved();
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw re;
        } finally {
            this.postInvoke(ctx);
        }
    }
}
