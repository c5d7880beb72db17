package airline.interfaces;

import airline.ejb.JOnASSequenceBean;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Local-interface proxy for the Sequence entity bean. Each method opens a RequestCtx with
 * preInvoke, lets the bean instance bound to that call's transaction do the work, and closes the
 * context with postInvoke in the finally block.
 */
public class JOnASSequenceLocal extends JEntityLocal implements SequenceLocal, PObject {


    public JOnASSequenceLocal(JEntityFactory factory) {
        super(factory);
    }


    public int getValueAfterIncrementingBy(int incrementBy)  {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
            return ((JOnASSequenceBean) bs.getICtx(ctx.currTx).getInstance()).getValueAfterIncrementingBy(incrementBy);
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

    /**
     * Removal only marks the instance context as removed; the bean itself is not called here.
     */
    public void remove() throws javax.ejb.RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(2,"");
        try {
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
        try {
            // Get the PName
            PName pname = (PName)super.getPrimaryKey();
            // Return the coded key (the sequence name)
            return ((Coder) getEJBLocalHome()).encode(pname);
        } catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    public PName getPName() {
        // Return the PName
        return (PName)super.getPrimaryKey();
    }
}
