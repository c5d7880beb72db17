/*
 * Acts as the local home of the sequence entity bean inside the EJB container: it creates, finds
 * and removes beans and converts primary keys to and from persistence names. create and
 * findByPrimaryKey share one pattern. Each takes a context from the factory and lets the bean
 * instance compute the persistence name. It then reuses any switch already registered for that
 * name or registers the fresh one, and binds the context to the current transaction. Every
 * operation runs between preInvoke and postInvoke and records failures in ctx.sysExc before
 * rethrowing them.
 */
package airline.interfaces;

import airline.ejb.JOnASSequenceBean;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASSequenceLocalHome
        extends JEntityLocalHome
        implements Coder, PObjectHome, SequenceLocalHome
{

    public final static java.lang.String JONAS_VERSION = "3.3.1";
public JOnASSequenceLocalHome(EntityDesc entityDesc, JEntityFactory bf) {
        super(entityDesc, bf);
}
public SequenceLocal create(String sequenceName) throws CreateException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // Opens the request; its currTx binds the context below, and postInvoke in the finally block
    // closes it on success and on failure.
    RequestCtx ctx = preInvoke(2, "");
    JEntitySwitch jes = null;
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntityContext jContext = null;

    try {
        // A fresh switch is set on the context before _ejbCreate runs, so the instance has one
        // attached while it computes its key.
        jContext = bf.getJContext();
        jes = bf.getJEntitySwitch();
        jContext.setEntitySwitch(jes);
        JOnASSequenceBean instance = (JOnASSequenceBean) jContext.getInstance();
        PName pn = instance._ejbCreate(sequenceName);
        // existEJB returns a switch already registered for the same persistence name; when one
        // exists it is used and the fresh switch stays unbound.
        JEntitySwitch e = bf.existEJB(pn);
        if (e != null) {
            // This instance (for this primary key) already exists:
            // use it.
            jes = e;
            jContext.setEntitySwitch(jes);
        } else {
            // This instance (for this primary key) doesn't exist:
            // binds it.
            bf.bindEJB(pn, jes);
        }
        // Binding waits until the switch is settled, so the context joins the switch registered
        // for the name.
        jes.bindICtx(ctx.currTx, jContext);
        // The context is marked new before ejbPostCreate, so post-create logic runs on an instance
        // already bound to the current transaction.
        jContext.setNewInstance();
        instance.ejbPostCreate(sequenceName);
    } catch (EJBException cce) {
        ctx.sysExc = cce;
        throw cce;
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
        // jes is assigned right after getJContext, so the context is released here only when
        // getJEntitySwitch itself failed; later failures do not release it here.
        if (jes == null && jContext != null)        // something goes wrong
            bf.releaseJContext(jContext);	    // and no instance created
        postInvoke(ctx);
    }
    // Reached only when no exception escaped, so jes is non-null.
    return (SequenceLocal) jes.getLocal();
}
public SequenceLocal findByPrimaryKey(String sequenceName) 
        throws FinderException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = preInvoke(2, "");
    JEntitySwitch jes = null;
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntityContext jContext = null;

    try {
        jContext = bf.getJContext();
        JOnASSequenceBean instance = (JOnASSequenceBean) jContext.getInstance();
        jes = bf.getJEntitySwitch();
        jContext.setEntitySwitch(jes);
        // Unlike create, the instance is fetched before the switch is obtained, and only the
        // finder runs; no post-create step follows.
        PName pn = instance.ejbFindByPrimaryKey(sequenceName);
        JEntitySwitch e = bf.existEJB(pn);
        if (e != null) {
            // This instance (for this primary key) already exists:
            // use it.
            jes = e;
            jContext.setEntitySwitch(jes);
        } else {
            // This instance (for this primary key) doesn't exist:
            // binds it.
            bf.bindEJB(pn, jes);
        }
        jes.tryBindICtx(ctx.currTx, jContext);
    } catch (EJBException fe) {
        ctx.sysExc = fe;
        throw fe;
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
        if (jes == null && jContext != null)	// something goes wrong
            bf.releaseJContext(jContext);	// and no instance created
        postInvoke(ctx);
    }
    return (SequenceLocal) jes.getLocal();
}
public void remove(Object key)
        throws  RemoveException, EJBException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    RequestCtx ctx = preInvoke(2, "");
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntityContext jContext = null;

    try {
        jContext = bf.getJContext();
        JOnASSequenceBean instance = (JOnASSequenceBean) jContext.getInstance();
        // The key must be a String of the form encode produces; a null key decodes to the binder's
        // null name, and a non-String key fails the cast and surfaces as EJBException.
        PName pn = decode((String) key);
        JEntitySwitch e = bf.getEJB(pn);
        jContext.setEntitySwitch(e);
        // The switch comes from getEJB rather than existEJB, and the finder runs with the decoded
        // name before the context for the current transaction is marked removed.
        instance.ejbFindByPrimaryKey(pn);
        e.getICtx(ctx.currTx, jContext).setRemoved();
    } catch (EJBException re) {
        ctx.sysExc = re;
        throw re;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:", e);
    } catch (Exception e) {
        ctx.sysExc = e;
        throw new RemoveException(e.toString());
    } finally {
        postInvoke(ctx);
    }
}
public JEntityLocal createLocalObject() {
    return new JOnASSequenceLocal((JEntityFactory) this.bf);
}
/*--- Coder interface methods ---*/
    public PName decode(Object pk) throws PException, UnsupportedOperationException {
        // Null keys map to the binder's null name; encode turns null or null names back into null,
        // so null survives a round trip.
        if (pk == null) {
            return ((PClassMapping) bf).getPBinder().getNull();
        } else {
            return ((PClassMapping) bf).getPBinder().decodeString((String) pk);
        }
    }

public Object encode(PName pn)
        throws PException, UnsupportedOperationException {
    if (pn == null || pn.isNull())
        return null;
    return ((PClassMapping) bf).getPBinder().encodeString(pn);
}
/*--- PObjectHome method ---*/
public PObject getPObject(PName pn) {
    // Expects a switch to be registered for pn already; its local object is cast to PObject.
    return (PObject) ((JEntityFactory) this.bf).getEJB(pn).getLocal();
}
}
