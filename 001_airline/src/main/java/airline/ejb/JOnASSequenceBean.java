/*
 * Persists a sequence entity through JORM inside the JOnAS container. The bean holds an index and
 * a name, the name being the primary key, and its lifecycle callbacks move that state to and from
 * the store through a PBinding taken from the entity context. Each persistence step gets a
 * connection from the MedorFactory, binds the binding to a PName, reads or writes this bean,
 * unbinds, and releases the connection in a finally block. A dirty flag lets ejbStore skip the
 * write when the fields have not changed. setPkAllowed lets setName succeed only while the
 * superclass ejbCreate runs. Nested JORM, MEDOR and EJB exceptions are unwrapped to their
 * innermost cause before logging.
 */
package airline.ejb;

import javax.ejb.EJBException;

import jorm.SequenceAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASSequenceBean extends
        airline.ejb.SequenceCMP implements SequenceAccessor,
                org.objectweb.jorm.api.PAccessor {
    /**
     * {@inheritDoc}
     */
    public int getIndex() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "return " + index);
        return index;
    }


    /**
     * {@inheritDoc}
     */
    public void setIndex(int index) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "param=" + index);
        // Marking dirty here is what makes the next ejbStore write the new index; a clean bean
        // skips the write entirely.
        dirty = true;
        this.index = index;
    }


    /**
     * {@inheritDoc}
     */
    public int paGetIndex() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "return " + index);
        return index;
    }


    /**
     * {@inheritDoc}
     */
    public void paSetIndex(int index) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "param=" + index + " / current="
                + this.index);
        // Unlike setIndex, this path leaves dirty untouched, so assignments made through it do not
        // by themselves cause a later ejbStore write.
        this.index = index;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "return " + name);
        return name;
    }


    /**
     * {@inheritDoc}
     */
    public void setName(final String name) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "param=" + name);
        // setPkAllowed is true only inside _ejbCreate around the superclass ejbCreate call, so any
        // other attempt to change the key fails with IllegalStateException.
        if (!setPkAllowed)
            throw new IllegalStateException(
                    "Must not reset a primary key value(name field)");
        this.dirty = true;
        this.name = name;
    }


    /**
     * {@inheritDoc}
     */
    public String paGetName() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "return " + name);
        return name;
    }


    /**
     * {@inheritDoc}
     */
    public void paSetName(String name) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "param=" + name + " / current="
                + this.name);
        // There is no key guard here, unlike setName, and the dirty flag is not set.
        this.name = name;
    }

    /**
     * Persistent sequence value; _ejbCreate resets it to 0 before writing the initial state.
     */
    private int index;

    /**
     * Primary key field; _ejbCreate exports the binding under this value.
     */
    private String name;

    // EJB Methods
    /**
     * {@inheritDoc}
     */
    public PName _ejbCreate(java.lang.String key)
            throws javax.ejb.CreateException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // initialize the state
        this.index = 0;

        this.name = null;

        // Opens the key guard only for the superclass ejbCreate call, so setName calls made from
        // it are accepted; the guard is closed again right after.
        setPkAllowed = true;
        super.ejbCreate(key);
        setPkAllowed = false;

        // The entity switch doubles as the JORM binding; it is cast once and used for export,
        // write and the PName lookup.
        org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext
                .getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // set the primary key and the factory
            pb.export(conn, org.objectweb.jonas_ejb.lib.JavaType.toObject(this
                    .getName()));

            TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
            // The export above assigned the PName from the name field; this write stores index and
            // name as the initial state, and dirty is then cleared because the store matches the
            // fields.
            pb.write(conn, this);
            dirty = false;
            return pb.getPName();
        } catch (org.objectweb.jorm.api.PExceptionExistingDSI e) {
            // An existing data-store identifier and an existing name both map to
            // DuplicateKeyException, so callers see the same error for either collision.
            throw new javax.ejb.DuplicateKeyException(e.getMessage());
        } catch (org.objectweb.jorm.naming.api.PExceptionExisting e) {
            throw new javax.ejb.DuplicateKeyException(e.getMessage());
        } catch (org.objectweb.jorm.naming.api.PExceptionNaming e) {
            // A naming failure during export is reported as uninitialized key fields.
            throw new javax.ejb.CreateException(
                    "The pk fields has not been initialized the ejbCreate method of the bean Sequence");
        } catch (Exception e) {
            // Any other failure is unwrapped to its innermost cause for both the log entry and the
            // CreateException message.
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
                    getInnerException(e));
            throw new javax.ejb.CreateException("Failed to create bean: "
                    + getInnerException(e).getMessage());
        } finally {
            // release the connection
            try {
                // conn stays null when getConnection itself failed, so there is nothing to
                // release; a release failure is only logged, so it cannot replace the method's
                // result or exception.
                if (conn != null)
                    factory.releaseConnection(conn);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    public PName ejbFindByPrimaryKey(
            java.lang.String primaryKey) throws javax.ejb.FinderException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "Translate the pk into a PName");

        // decode the string
        Coder cHome = (Coder) ((JEntityFactory) ejbContext.getEntityFactory())
                .getLocalHome();
        // Falls back to the remote home when the bean has no local home; whichever is used must
        // implement Coder for the decode below.
        if (cHome == null)
            cHome = (Coder) ((JEntityFactory) ejbContext.getEntityFactory())
                    .getHome();
        Object pname = null;
        try {
            // Turns the string key into a PName; any decode failure becomes a FinderException that
            // names the key.
            pname = cHome.decode(primaryKey);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:"
                    + primaryKey, e);
            throw new javax.ejb.FinderException(
                    "Failed to decode the primary key:" + primaryKey);
        }

        // The existence check is shared with the PName overload.
        return this.ejbFindByPrimaryKey((PName) pname);
    }

    // ----------------------------------
    // findByPrimaryKey methods to override
    // ----------------------------------
    /**
     * {@inheritDoc}
     */
    public PName ejbFindByPrimaryKey(
            PName pname) throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, pname);
        org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext
                .getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // Binding to the PName lets exist query the store for that row; the binding is unbound
            // on both the found and the not-found path.
            pb.bind(pname);
            // Is it in the database ?
            if (!pb.exist(conn)) {
                TraceEjb.interp.log(BasicLevel.INFO, 
                        "Object not found in database (ejbFindByPrimaryKey("
                        + pname + "))");
                pb.unbind();
                throw new javax.ejb.ObjectNotFoundException(
                        "Object not found in database (ejbFindByPrimaryKey("
                        + pname + "))");
            }
            pb.unbind();
            return pname;
        } catch (javax.ejb.ObjectNotFoundException e) {
            // just throw it
            throw e;
        } catch (Exception e) {
            // The catch above rethrows ObjectNotFoundException unchanged, so only other failures
            // reach here, and they become a generic FinderException.
            TraceEjb.logger.log(BasicLevel.ERROR, 
                    "Failed to find bean from database in ejbFindByPrimaryKey"
                    + pname, getInnerException(e));
            throw new javax.ejb.FinderException(
                    "Failed to find bean from database in ejbFindByPrimaryKey");
        } finally {
            // release the connection
            try {
                if (conn != null)
                    factory.releaseConnection(conn);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * the EJBContext of this bean
     */
    protected JEntityContext ejbContext = null;

    /**
     * Source of connections and of the transaction manager; it is taken from the entity context
     * the first time setEntityContext runs.
     */
    private MedorFactory factory = null;

    /**
     * True when the fields may differ from the store; ejbStore writes only when it is set, and
     * create, load, store and remove clear it.
     */
    private boolean dirty = false;

    private boolean setPkAllowed = false;

    /**
     * {@inheritDoc}
     */
    public void setEntityContext(javax.ejb.EntityContext ejbContext) {
        // A newly attached instance counts as dirty until a create or load syncs it with the
        // store.
        this.dirty = true;
        this.setPkAllowed = false;
        this.ejbContext = (JEntityContext) ejbContext;
        // The factory is looked up once per instance and kept across later context assignments.
        if (factory == null) {
            factory = (MedorFactory) this.ejbContext.getEntityFactory();
            Object c = null;
        }
        super.setEntityContext(ejbContext);
    }


    /**
     * {@inheritDoc}
     */
    public void ejbActivate() {
        // Activation also marks the bean dirty and closes the key guard, since its fields are not
        // yet known to match the store.
        this.dirty = true;
        this.setPkAllowed = false;
        super.ejbActivate();
    }


    /**
     * {@inheritDoc}
     */
    public void ejbLoad() {
        Object conn = null;
        org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext
                .getEntitySwitch();
        try {
            conn = factory.getConnection(null);
            // The switch's primary key is the PName this instance represents; binding to it
            // selects the row to read.
            pb
                    .bind((PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) pb)
                            .getPrimaryKey());
            TraceEjb.interp.log(BasicLevel.DEBUG, pb.getPName());

            // get the current transaction
            Object tx = null;
            try {
                // With no active transaction, the string "NO_TX" is passed to read instead of
                // null; if the transaction lookup throws, tx stays null and the read still
                // proceeds.
                tx = factory.getTransactionManager().getTransaction();
                if (tx == null) {
                    tx = (String) "NO_TX";
                }
            } catch (javax.transaction.SystemException e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
            }
            pb.read(conn, this, tx);
            pb.unbind();
            dirty = false;
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load", getInnerException(e));
            throw new javax.ejb.EJBException(getInnerException(e));
        } finally { // release the connection
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
        // This runs only when the read succeeded, so the superclass callback sees freshly loaded
        // fields.
        super.ejbLoad();
    }



    /**
     * {@inheritDoc}
     */
    public void ejbStore() {
        // A clean bean does no store work at all, not even the superclass ejbStore.
        if (this.dirty) {
            Object conn = null;
            org.objectweb.jorm.api.PBinding pb = null;
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            try {
                Object tx = null;
                if (dirty) {
                    TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
                    // The connection is taken and the superclass ejbStore runs before the binding
                    // writes, so any field changes that callback makes through the setters go into
                    // the same write.
                    conn = factory.getConnection(null);
                    // Call the ejbStore method of the SequenceCMP
                    super.ejbStore();
                    pb = (org.objectweb.jorm.api.PBinding) ejbContext
                            .getEntitySwitch();
                    pb
                            .bind((PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) pb)
                                    .getPrimaryKey());
                    TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
                    pb.write(conn, this);
                    pb.unbind();
                    dirty = false;
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                // Logs the innermost cause but wraps the original exception.
                throw new javax.ejb.EJBException(e);
            } finally { // release the connection
                try {
                    if (conn != null) {
                        factory.releaseConnection(conn);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }


    /**
     * {@inheritDoc}
     */
    public void ejbRemove() throws javax.ejb.RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // The superclass removal callback runs first; if it throws RemoveException, the store is
        // not touched.
        super.ejbRemove();
        org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext
                .getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // Used only for logging; the binding is bound by reading the key from the switch
            // again.
            PName pkBin = (PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) pb)
                    .getPrimaryKey();
            TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pkBin);
            pb
                    .bind((PName) ((org.objectweb.jonas_ejb.container.JEntitySwitch) pb)
                            .getPrimaryKey());
            // unexport detaches the name from the binding, and the following write pushes that
            // removed state to the store before unbinding.
            pb.unexport(conn);
            pb.write(conn, this);
            pb.unbind();
            dirty = false;
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove",
                    getInnerException(e));
            // Only the message survives in the RemoveException.
            throw new javax.ejb.RemoveException(e.getMessage());
        } finally { // release the connection
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }


    // ----------------------------------
    // Internal methods
    // ----------------------------------
    private Object getPObject(PName pname, boolean isLocal)
            throws org.objectweb.jorm.api.PException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pname);
        // A null reference or a null PName yields null without a lookup.
        if ((pname == null) || pname.isNull())
            return null;
        // The PName's manager is cast to a binder whose class mapping is the entity factory, which
        // gives access to both homes.
        JEntityFactory ref = (JEntityFactory) ((org.objectweb.jorm.naming.api.PBinder) pname
                .getPNameManager()).getBinderClassMapping();
        // isLocal selects the local home; otherwise the remote home resolves the PObject.
        if (isLocal) {
            return ((PObjectHome) ref.getLocalHome()).getPObject(pname);
        } else {
            return ((PObjectHome) ref.getHome()).getPObject(pname);
        }
    }


    /**
     * {@inheritDoc}
     */
    public Object getMemoryInstance() {
        return this;
    }


    /**
     * Example trace: an EJBException caused by a PException, which nests a MedorException, which
     * nests an SQLException, steps through each wrapper to the SQLException; that matches no case,
     * so it is returned. An exception without a nested cause is returned as is.
     */
    private static Exception getInnerException(Exception e) {
        boolean end = false;
        Exception ie = e;
        while (!end) {
            if (ie instanceof org.objectweb.jorm.api.PException
                    && ((org.objectweb.jorm.api.PException) ie)
                            .getNestedException() != null) {
                ie = ((org.objectweb.jorm.api.PException) ie)
                        .getNestedException();
                continue;
            }
            if (ie instanceof MedorException
                    && ((MedorException) ie).getNestedException() != null) {
                ie = ((MedorException) ie).getNestedException();
                continue;
            }
            if (ie instanceof EJBException
                    && ((EJBException) ie).getCausedByException() != null) {
                ie = ((EJBException) ie).getCausedByException();
                continue;
            }
            end = true;
        }
        return ie;
    }

}
