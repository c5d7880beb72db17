package airline.interfaces;

import airline.ejb.JOnASFlightBean;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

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

/**
 * Local home of the Flight entity bean. Each home method brackets its work with preInvoke and
 * postInvoke, and records any system exception in the RequestCtx before rethrowing it. postInvoke
 * can then see that the call failed.
 */
public class JOnASFlightLocalHome extends JEntityLocalHome implements Coder,PObjectHome, FlightLocalHome{

// Static attributes

    public final static String JONAS_VERSION = "3.3.1";

// Constructor, initializer

    public JOnASFlightLocalHome (EntityDesc desc,
        JEntityFactory me)
    {
        // The factory passed here becomes bf. Every method below casts bf to JEntityFactory, or to
        // PClassMapping for key coding, so the factory must implement both.
        super(desc,me);
    }

// Methods mapped from the EJB Home Interface

    public FlightLocal create (FlightLightValue flightValue) throws CreateException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // From here until postInvoke runs in the finally block, rc carries the current transaction
        // (rc.currTx) that the instance context is bound to.
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        // The local switch, context and factory variables are set before the try block, so the
        // finally block can tell whether a context was taken but never handed to a switch.
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
              // Get a new <code>EJBContext</code> and a new <code>FlightBean</code> to execute <code>create</code> on it.
             ec = me.getJContext();
             // A fresh switch is taken before the key is known. If a switch for the same key
             // already exists, this fresh one is never bound to any key.
             jes = me.getJEntitySwitch();
             // Set the <code>EJBSwitch</code> on the <code>EJBContext</code>
             ec.setEntitySwitch(jes);
             JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
             // Compute the primary key for the EJB in memory
             PName pn = eb._ejbCreate(flightValue);
             // Check if the EJB really has to be created in memory
             JEntitySwitch jes_exist = me.existEJB(pn);
             // An entity already held in memory under the same primary key keeps its existing
             // switch, so one key never maps to two switches in the factory.
             if (jes_exist != null) {
                 // If the entity exists then complete the creation with the previous <code>EJBSwitch</code>
                 jes = jes_exist;
                 // The context must point at the same switch that bindICtx is called on below.
                 // Otherwise the instance would belong to one switch while being registered with
                 // another.
                 ec.setEntitySwitch(jes_exist);
             } else {
                 // Now, bind the new EJB
                 me.bindEJB(pn, jes);
             }
            // Set the Ctx for the EJB
            jes.bindICtx(rc.currTx, ec);
            // Set the newly created flag
            ec.setNewInstance();
            // ejbPostCreate runs only after the context is bound to the transaction and flagged as
            // new. The bean can therefore already use its identity here.
            eb.ejbPostCreate(flightValue);
        } catch (EJBException ex) {
            // Passing sysExc to rc lets postInvoke handle the failed call. EJBException is
            // rethrown unchanged, while other failures are wrapped into one below.
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            // The Error is only concatenated into the message and not set as the cause, so its
            // stack trace does not reach the caller.
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // In case of in-memory exception, releases the Ctx
            if((jes == null) && (ec != null)) {
                me.releaseJContext(ec);
            }
            // postInvoke always runs, on success or failure, so every preInvoke is matched.
            postInvoke(rc);
        }
        // jes is non-null here, because any failure before this point has already thrown.
        return (FlightLocal) jes.getLocal();
    }

    /**
     * Same steps as the value-object create. Only the arguments passed to _ejbCreate and
     * ejbPostCreate differ.
     */
    public FlightLocal create (String flightNumber,
        Timestamp departureUtc,
        Timestamp arrivalUtc)
    throws CreateException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // Get a new <code>EJBContext</code> and a new <code>FlightBean</code> to execute <code>create</code> on it.
             ec = me.getJContext();
             jes = me.getJEntitySwitch();
             // Set the <code>EJBSwitch</code> on the <code>EJBContext</code>
             ec.setEntitySwitch(jes);
             JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
             // Compute the primary key for the EJB in memory
             PName pn = eb._ejbCreate(flightNumber, departureUtc, arrivalUtc);
             // Check if the EJB really has to be created in memory
             JEntitySwitch jes_exist = me.existEJB(pn);
             if (jes_exist != null) {
                 // If the entity exists then complete the creation with the previous <code>EJBSwitch</code>
                 jes = jes_exist;
                 ec.setEntitySwitch(jes_exist);
             } else {
                 // Now, bind the new EJB
                 me.bindEJB(pn, jes);
             }
            // Set the Ctx for the EJB
            jes.bindICtx(rc.currTx, ec);
            // Set the newly created flag
            ec.setNewInstance();
            eb.ejbPostCreate(flightNumber, departureUtc, arrivalUtc);
        } catch (EJBException ex) {
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // In case of in-memory exception, releases the Ctx
            if((jes == null) && (ec != null)) {
                me.releaseJContext(ec);
            }
            postInvoke(rc);
        }
        return (FlightLocal) jes.getLocal();

    }

    /**
     * Finders that return many entities share this pattern. Pending changes are synced, the bean
     * instance runs the query, and every returned key is mapped to its switch and local object.
     */
    public Collection findAll()
        throws FinderException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector results = new Vector();
        boolean getCtx = false;
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // May sync first
            me.syncForFind(rc.currTx);
            // Get the Ctx to run the finder
            ec = me.getJContext();
            JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
            Collection pn = eb.ejbFindAll();
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                // The single context taken above is given only to the first entity found. The
                // remaining entities are bound later, when they are used.
                if (!getCtx) {
                    jes.tryBindICtx(rc.currTx, ec);
                    getCtx = true;
                }
                results.addElement(jes.getLocal());
            }
        } catch (EJBException ex) {
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // In case of in-memory exception, release the previously
            // obtained J Context
            if(jes == null && ec != null) {
                me.releaseJContext(ec);
            }
            postInvoke(rc);
        }
        // An empty query result yields an empty Vector, not an exception.
        return results;
    }

    /**
     * The same key-to-switch reuse as in create. tryBindICtx is used here instead of bindICtx, so
     * no new-instance flag is set.
     */
    public  FlightLocal findByPrimaryKey(Integer primaryKey)
        throws FinderException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx rc = preInvoke(2, "");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // Get the Ctx to find the EJB
            ec = me.getJContext();
            JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
            // Get a specific EJBSwitch in the factory
            jes = me.getJEntitySwitch();
            ec.setEntitySwitch(jes);
            // Compute the primary key for the EJB in memory
            PName pn = eb.ejbFindByPrimaryKey((Integer) primaryKey);
            // Check if the EJB exists in memory
            JEntitySwitch jes_exist = me.existEJB(pn);
            if (jes_exist != null) {
                // If the entity exists in memory then reuse the
                // previous <code>EJBSwitch</code>
                jes = jes_exist;
                ec.setEntitySwitch(jes_exist);
            } else {
                // The EJB is not in memory yet: bind the new switch
                me.bindEJB(pn, jes);
            }
            // Set the EJBCtx on the EJB
            jes.tryBindICtx(rc.currTx, ec);
        } catch (EJBException ex) {
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // In case of in-memory exception, release the previously
            // obtained J Context
            if(jes == null && ec != null) {
                me.releaseJContext(ec);
            }
            postInvoke(rc);
        }
        // jes is non-null here, because it was assigned in the try block or an exception was
        // thrown.
        return (FlightLocal) jes.getLocal();
    }

    /**
     * Same pattern as findAll, but the query is filtered by name.
     */
    public Collection findByName(String value)
        throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector results = new Vector();
        boolean getCtx = false;
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // May sync first
            me.syncForFind(rc.currTx);
            // Get the Ctx to run the finder
            ec = me.getJContext();
            JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
            Collection pn = eb.ejbFindByName(value);
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                if (!getCtx) {
                    jes.tryBindICtx(rc.currTx, ec);
                    getCtx = true;
                }
                results.addElement(jes.getLocal());
            }
        } catch (EJBException ex) {
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // In case of in-memory exception, release the previously
            // obtained J Context
            if(jes == null && ec != null) {
                me.releaseJContext(ec);
            }
            postInvoke(rc);
        }
        return results;
    }

    /**
     * Same pattern as findAll, but the query is filtered by departure time.
     */
    public Collection findByDepartureUtc(Timestamp value)
        throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector results = new Vector();
        boolean getCtx = false;
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // May sync first
            me.syncForFind(rc.currTx);
            // Get the Ctx to run the finder
            ec = me.getJContext();
            JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
            Collection pn = eb.ejbFindByDepartureUtc(value);
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                if (!getCtx) {
                    jes.tryBindICtx(rc.currTx, ec);
                    getCtx = true;
                }
                results.addElement(jes.getLocal());
            }
        } catch (EJBException ex) {
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // In case of in-memory exception, release the previously
            // obtained J Context
            if(jes == null && ec != null) {
                me.releaseJContext(ec);
            }
            postInvoke(rc);
        }
        return results;
    }

    /**
     * Same pattern as findAll, but the query is filtered by arrival time.
     */
    public Collection findByArrivalUtc(Timestamp value)
        throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector results = new Vector();
        boolean getCtx = false;
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // May sync first
            me.syncForFind(rc.currTx);
            // Get the Ctx to run the finder
            ec = me.getJContext();
            JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
            Collection pn = eb.ejbFindByArrivalUtc(value);
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                if (!getCtx) {
                    jes.tryBindICtx(rc.currTx, ec);
                    getCtx = true;
                }
                results.addElement(jes.getLocal());
            }
        } catch (EJBException ex) {
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // In case of in-memory exception, release the previously
            // obtained J Context
            if(jes == null && ec != null) {
                me.releaseJContext(ec);
            }
            postInvoke(rc);
        }
        return results;
    }

    /**
     * The entity is only marked removed in the context bound to the current transaction. The
     * actual delete is left to the container at commit.
     */
    public void remove(Object primaryKey)
        throws RemoveException, EJBException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx rc = preInvoke(2,"");
        JEntityContext ec= null;
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
         try {
            // Get the Ctx to remove the EJB
            ec = me.getJContext();
            JOnASFlightBean eb = (JOnASFlightBean) ec.getInstance();
            // A key that is not an Integer fails this cast with ClassCastException, which reaches
            // the caller as an EJBException.
            PName pn = decode((Integer) primaryKey);
            jes = me.getEJB(pn);
            ec.setEntitySwitch(jes);
            // The finder runs first so that removing a key with no matching entity fails before
            // setRemoved is called.
            eb.ejbFindByPrimaryKey(pn);
            jes.getICtx(rc.currTx, ec).setRemoved();
        } catch (EJBException ex) {
            rc.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rc.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (Error ex){
            rc.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            rc.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } catch (java.lang.Exception ex) {
            rc.sysExc = ex;
            throw new RemoveException(ex.toString());
        } finally {
            postInvoke(rc);
        }
    }

    public JEntityLocal createLocalObject() {
        return new JOnASFlightLocal((JEntityFactory) bf);
    }
/**
 * Return a P Name according to the oid of the EJB.
 */
public PName decode(Object oid)
        throws PException, UnsupportedOperationException
    {
        // A null oid maps to the binder's null name, not to null. encode below maps it back the
        // other way.
        return (oid == null)
            ? ((PClassMapping)bf).getPBinder().getNull()
            : ((PClassMapping)bf).getPBinder().decodeOint((Integer)oid);
    }

    /**
     * Return the oid of the EJB for a P Name, or null for a null name.
     */
    public Object encode(PName pn)
        throws PException, UnsupportedOperationException
    {
        // Both a Java null and a null PName encode to null, so encode(decode(null)) is null.
        return ((pn == null) || pn.isNull())
            ? null
            : ((PClassMapping)bf).getPBinder().encodeOint(pn);
    }
    /**
     * Throws NullPointerException if the factory has no switch for pn.
     */
    public PObject getPObject(PName pn) {
        return (PObject) ((JEntityFactory) bf).getEJB(pn).getLocal();
    }
}
