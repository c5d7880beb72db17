package airline.interfaces;

import airline.ejb.JOnASPersonBean;

import java.rmi.RemoteException;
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
 * Local home of the Person entity bean. Each home method brackets its work with preInvoke and
 * postInvoke, and records any system exception in the RequestCtx before rethrowing it.
 */
public class JOnASPersonLocalHome extends JEntityLocalHome implements Coder,PObjectHome, PersonLocalHome{

// Static attributes

    public final static String JONAS_VERSION = "3.3.1";

// Constructor, initializer

    public JOnASPersonLocalHome (EntityDesc desc,
        JEntityFactory me)
    {
        // The factory becomes bf; it is cast to JEntityFactory, and to PClassMapping for key coding.
        super(desc,me);
    }

// Methods mapped from the EJB Home Interface

    public PersonLocal create (String firstName,
        String lastName)
        throws CreateException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // Get a new <code>EJBContext</code> and a new <code>PersonBean</code> to execute <code>create</code> on it.
             ec = me.getJContext();
             jes = me.getJEntitySwitch();
             // Set the <code>EJBSwitch</code> on the <code>EJBContext</code>
             ec.setEntitySwitch(jes);
             JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
             // Compute the primary key for the EJB in memory
             PName pn = eb._ejbCreate(firstName, lastName);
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
            eb.ejbPostCreate(firstName, lastName);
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
        return (PersonLocal) jes.getLocal();
    }

    /**
     * Same steps as the create above. Only the arguments passed to _ejbCreate and
     * ejbPostCreate differ.
     */
    public PersonLocal create (PersonLightValue personLightValue)
        throws CreateException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx rc = preInvoke(2,"");
        JEntitySwitch jes = null;
        JEntityFactory me = (JEntityFactory) bf;
        JEntityContext ec = null;
        try {
            // Get a new <code>EJBContext</code> and a new <code>PersonBean</code> to execute <code>create</code> on it.
             ec = me.getJContext();
             jes = me.getJEntitySwitch();
             // Set the <code>EJBSwitch</code> on the <code>EJBContext</code>
             ec.setEntitySwitch(jes);
             JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
             // Compute the primary key for the EJB in memory
             PName pn = eb._ejbCreate(personLightValue);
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
            eb.ejbPostCreate(personLightValue);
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
        return (PersonLocal) jes.getLocal();
    }

    /**
     * Finders that return many entities share this pattern. Pending changes are synced, the bean
     * instance runs the query, and every returned key is mapped to its switch and local object.
     */
    public Collection findAll()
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
            JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
            Collection pn = eb.ejbFindAll();
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                // Only the first entity found gets the context taken above.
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
     * The same key-to-switch reuse as in create, with tryBindICtx instead of bindICtx.
     */
    public PersonLocal findByPrimaryKey(Integer primaryKey)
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
            JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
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
        return (PersonLocal) jes.getLocal();
    }

    /**
     * Same pattern as findAll, but the query is filtered by first name.
     */
    public Collection findByFirstName(String firstName)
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
            JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
            Collection pn = eb.ejbFindByFirstName(firstName);
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                // Only the first entity found gets the context taken above.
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
     * Same pattern as findAll, but the query is filtered by last name.
     */
    public Collection findByLastName(String lastName)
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
            JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
            Collection pn = eb.ejbFindByLastName(lastName);
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                // Only the first entity found gets the context taken above.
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
     * Same pattern as findAll, but the query is filtered by first and last name.
     */
    public Collection findByFirstNameAndLastName(String firstName,
        String lastName)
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
            JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
            Collection pn = eb.ejbFindByFirstNameAndLastName(firstName, lastName);
            for (Iterator it = pn.iterator(); it.hasNext(); ){
                jes = me.getEJB(it.next());
                // Only the first entity found gets the context taken above.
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
     * The entity is only marked removed in the context bound to the current transaction.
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
            JOnASPersonBean eb = (JOnASPersonBean) ec.getInstance();
            // A key that is not an Integer fails this cast and reaches the caller as an EJBException.
            PName pn = decode((Integer) primaryKey);
            jes = me.getEJB(pn);
            ec.setEntitySwitch(jes);
            // The finder runs first, so a key with no entity fails before setRemoved.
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
        return new JOnASPersonLocal((JEntityFactory) bf);
    }
/**
 * Return a P Name according to the oid of the EJB.
 */
public PName decode(Object oid)
        throws PException, UnsupportedOperationException
    {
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
