/*
 * Serves as the JOnAS container's local-interface object for one reservation entity. Every
 * ReservationLocal method and every jonas* method runs the same bracket: preInvoke opens a
 * RequestCtx, and the call goes to the JOnASReservationBean instance found through bs for
 * ctx.currTx. Any failure is recorded on ctx.sysExc and surfaced as an EJBException, and
 * postInvoke always closes the bracket. The primary-key methods skip the bracket; they only
 * convert the PName held by JEntityLocal.
 */
package airline.interfaces;

import airline.ejb.JOnASFlightCoherenceHelper;
import airline.ejb.JOnASPersonCoherenceHelper;
import airline.ejb.JOnASReservationBean;
import airline.ejb.JOnASReservationCoherenceHelper;

import java.rmi.RemoteException;
import java.sql.Timestamp;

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
 * Plays three roles at once: the ReservationLocal business view, a PObject through getPName, and
 * JOnASReservationCoherenceHelper through the jonas* relation methods, which pass coherence-helper
 * types instead of local interfaces.
 */
public class JOnASReservationLocal
  extends JEntityLocal
  implements PObject, ReservationLocal, JOnASReservationCoherenceHelper {

  /**
   * Needs the JEntityFactory only to build the JEntityLocal superclass state; this class adds no
   * fields of its own.
   */
  public JOnASReservationLocal(final JEntityFactory fact) {
    super(fact);
  }

  public void setComment(String str) {

    // Each call logs an empty DEBUG message before doing anything else, so the trace records the
    // call but not its arguments.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // preInvoke sits outside the try, so if it throws, postInvoke is not called for a context that
    // was never opened. Its first argument is 2 in every ReservationLocal method and 3 in the
    // jonas* methods.
    final RequestCtx ctx = preInvoke(2, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).setComment(str);
    } catch (EJBException e) {
      // Each branch stores the throwable on the same ctx that postInvoke receives in the finally
      // block.
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      // Any other runtime exception from the bean, including a ClassCastException if the instance
      // is not a JOnASReservationBean, is kept as the cause of the new EJBException.
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      // The Error is not passed as a cause here: only its string form is appended directly after
      // the word "Bean" in the message.
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      // RemoteException is checked, so some call inside the try must declare it. The
      // ReservationLocal method declares no throws clause, so the exception can only leave as an
      // unchecked EJBException.
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      // Runs after a normal return and after every throw path above, so each preInvoke that
      // succeeded is matched by exactly one postInvoke.
      postInvoke(ctx);
    }
  }

  public String getComment() {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // The return value is computed before the finally block runs, so the comment reaches the
      // caller only after postInvoke has finished.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getComment();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public ReservationValue getReservationValue() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // Returns whatever ReservationValue the bean builds. This class does not copy or inspect it.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getReservationValue();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Passes rlv to the bean unchanged. What happens on null is decided by
   * JOnASReservationBean.setReservationLightValue.
   */
  public void setReservationLightValue(ReservationLightValue rlv) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).setReservationLightValue(rlv);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public ReservationValue getValueObject() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // Calls the bean's own getValueObject, separately from getReservationValue, even though both
      // return ReservationValue.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getValueObject();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public Integer getReservationId() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // The Integer comes straight from the bean. It is distinct from getPrimaryKey, which encodes
      // the container's PName instead.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getReservationId();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public Timestamp getRegistrationUtc() {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // The Timestamp is returned exactly as the bean holds it.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getRegistrationUtc();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public void setRegistrationUtc(Timestamp ts) {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).setRegistrationUtc(ts);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public FlightLocal getFlight() {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // The related flight is returned as FlightLocal. jonasGetFlight reads the same relation
      // through the coherence-helper type.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getFlight();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public void setFlight(FlightLocal fl) {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).setFlight(fl);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public PersonLocal getPerson() {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // Reads the person side of the reservation as a PersonLocal.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getPerson();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public void setPerson(PersonLocal per) {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).setPerson(per);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public ReservationLightValue getReservationLightValue() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // The light value is a second, separate view type from ReservationValue, fetched with its
      // own bean call.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).getReservationLightValue();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public void setReservationValue(ReservationValue vo) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).setReservationValue(vo);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Although RemoveException is declared, nothing in the body throws it directly. Every failure
   * shown here is turned into an EJBException.
   */
  public void remove()
         throws RemoveException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(2, "");

    try {
      // Removal does not call any method on the bean instance. It only marks the context for the
      // current transaction with setRemoved, inside the same preInvoke/postInvoke bracket.
      bs.getICtx(ctx.currTx).setRemoved();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Unlike the business methods, this uses no RequestCtx. It turns the container's internal PName
   * into the application-visible key.
   */
  public Object getPrimaryKey() {
    try {
      // Two casts are needed: the home must act as a Coder, and the superclass key must be a
      // PName. Coder.encode then produces the key that callers see.
      return ((Coder)getEJBLocalHome()).encode((PName)super.getPrimaryKey());
    } catch (Exception e) {
      TraceEjb.interp.log(BasicLevel.ERROR,
                          "Impossible to translate the PName in Primary key", e);
      throw new EJBException("Impossible to translate the PName in Primary key", e);
    }
  }

  /**
   * Returns the superclass key without encoding it, so PObject callers get the PName that
   * getPrimaryKey would pass to encode.
   */
  public PName getPName() {
    return (PName) super.getPrimaryKey();
  }

  public JOnASFlightCoherenceHelper jonasGetFlight() {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // Uses preInvoke(3, "") rather than 2, as all four jonas* relation methods do.
    final RequestCtx ctx = preInvoke(3, "");
    Boolean firstCall = null;

    try {
      // The bean returns the related flight as a JOnASFlightCoherenceHelper, not as FlightLocal.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).jonasGetFlight();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Sets the flight relation through the helper type. The catch chain and postInvoke are the same
   * as in setFlight.
   */
  public void jonasSetFlight(JOnASFlightCoherenceHelper fl) {


    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(3, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).jonasSetFlight(fl);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  public JOnASPersonCoherenceHelper jonasGetPerson() {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(3, "");
    Boolean firstCall = null;

    try {
      // Returns the person relation as a JOnASPersonCoherenceHelper, read from the same bean
      // instance that getPerson uses.
      return ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).jonasGetPerson();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Helper-typed setter for the person relation, bracketed by preInvoke(3, "") and postInvoke.
   */
  public void jonasSetPerson(JOnASPersonCoherenceHelper per) {


    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final RequestCtx ctx = preInvoke(3, "");

    try {
      ((JOnASReservationBean)bs.getICtx(ctx.currTx).getInstance()).jonasSetPerson(per);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      postInvoke(ctx);
    }
  }
}
