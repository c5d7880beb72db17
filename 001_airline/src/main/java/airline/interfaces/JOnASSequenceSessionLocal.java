/*
 * Local object of the sequence session bean: each call runs between preInvoke and postInvoke and
 * reaches the bean instance through the context that the session switch holds for the current
 * transaction. Any failure is recorded in ctx.sysExc before being rethrown as EJBException.
 */
package airline.interfaces;

import airline.ejb.SequenceSessionSession;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASSequenceSessionLocal
        extends JSessionLocal
        implements SequenceSessionLocal
{


public JOnASSequenceSessionLocal(JSessionFactory factory) {
        super(factory);
}
public int getNextSequenceNumber(java.lang.String sequenceName) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = preInvoke(4, "");

    try {
        // The number is returned from inside the try, so postInvoke still runs before the caller
        // receives it; a RemoteException is wrapped because this method declares none.
        return((SequenceSessionSession) bs.getICtx(ctx.currTx).getInstance()).getNextSequenceNumber(sequenceName);
    } catch (EJBException e) {
        ctx.sysExc = e;
        throw e;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:", e);
    } finally {
        postInvoke(ctx);
    }
}
    public void remove() throws RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = preInvoke(4, "");

    try {
        // Marks only the context bound to the current transaction as removed.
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
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:", e);
    } finally {
        postInvoke(ctx);
    }
}
}
