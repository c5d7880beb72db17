/*
 * Maps the persistent class jorm.Sequence onto the SEQ_BLOCK table for the mapper named
 * "rdb.McKoi", declaring a name_ CLOB column and an index_ INTEGER column. Both the PType and
 * PName decoding live in the PBinder, so setPBinder must be called before init, getPType or
 * getPNameIterator. init stores the mapper and meta-info, registers the type and declares the
 * table. createPBinding then hands out SequenceBinding objects tied to this mapping, and
 * getPNameIterator lists stored names through a SequenceResultIterator. The accessors for
 * generic-class mappings and name coders all throw UnsupportedOperationException because the class
 * holds no reference fields.
 */
package jorm.rdb.McKoi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;

import org.objectweb.jonas_ejb.container.jorm.RdbFactory;
import org.objectweb.jorm.api.ConnectionHolder;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.transaction.api.ConnectionWrapper;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

// Class implementing table SEQ_BLOCK mapping for class jorm.Sequence

public class SequenceMapping extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable {

  /**
   * isConform matches this value exactly with equals, so any other spelling or case of the mapper
   * name is not accepted.
   */
  protected static final String MAPPER_NAME = "rdb.McKoi";

  protected static final String PROJECT_NAME = "jonas";

  // Attributes
  protected static final String index_NAME = "index";
  protected static final String name_NAME = "name";

  /**
   * The array is empty because jorm.Sequence has no super types. The same array is given to
   * createPType in init and returned by getSuperClassNames.
   */
  private final static String[][] SUPER_TYPES = new String[][] {
  };

  protected final static String JORM_CLASS_NAME = "jorm.Sequence";

  // Members

  private PBinder binder;

  /** MetaInfo of the Sequence class */
  private org.objectweb.jorm.metainfo.api.Class moc;

  /** The mapper that instantiated this mapping */
  private PMapper mapper;

  // Logable stuff
  public Logger logger;
  /**
   * Both fields are public and may stay null until setLogger and setLoggerFactory run. This is why
   * init and createPBinding test logger for null before logging.
   */
  public LoggerFactory loggerFactory;

  // Constructors

  /** Default constructor */
  public SequenceMapping() {
    super();
  }

  /** {@inheritDoc} */
  public void setPNameCoder(PNameCoder pname)
    throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /** {@inheritDoc} */
  public void setPNameCoder(String refName, PNameCoder pname)
    throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain field reference: "+refName);
  }

  /** {@inheritDoc} */
  public void setGenClassMapping(PClassMapping genClassMapping)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /** {@inheritDoc} */
  public void setGenClassMapping(String refName, PClassMapping genClassMapping)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain " +
        "references to generic class");
  }

  /**
   * The default mapper does not take into account the project name
   * to construct JORM names.
   * An empty methode is therefore usable.
   *
   * @param projectName The project name.
   */
  public void setProjectName(String projectName) {
  }

  /** {@inheritDoc} */
  public void init(PMappingCallback mapper, MetaObject moc) 
    throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    // The callback must really be a PMapper and the MetaObject a metainfo Class, otherwise these
    // casts throw ClassCastException before any table is declared.
    this.mapper = (PMapper)mapper;
    this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
    // setPType keeps nothing locally and forwards to the binder, so a missing setPBinder call
    // fails here with a NullPointerException.
    setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));
    // Construct the table
    RdbPMappingStructuresManager rpmsm = (RdbPMappingStructuresManager)
      this.mapper.getPMappingStructuresManager();
    // Both columns are added to SEQ_BLOCK under JORM_CLASS_NAME before classDefined runs, so the
    // class is reported as defined only once its full column set exists.
    rpmsm.addTableColumn(JORM_CLASS_NAME, "SEQ_BLOCK", 
       "name_", "CLOB", true, true, true);
    rpmsm.addTableColumn(JORM_CLASS_NAME, "SEQ_BLOCK", 
       "index_", "INTEGER", false, false, true);
    rpmsm.classDefined(JORM_CLASS_NAME);
  }

  /** {@inheritDoc} */
  public PMapper getPMapper() {
    return mapper;
  }

  /** {@inheritDoc} */
  public PBinder getPBinder() {
    return binder;
  }

  /** {@inheritDoc} */
  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /** {@inheritDoc} */
  public PNameCoder getPNameCoder(String refName)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain field reference");
  }

  /** {@inheritDoc} */
  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  /** {@inheritDoc} */
  public PClassMapping getGenClassMapping()
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /** {@inheritDoc} */
  public PClassMapping getGenClassMapping(String refName)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain " +
        "references to generic class");
  }

  /** {@inheritDoc} */
  public boolean isConform(String mapperName) {
    // A null argument yields false, because equals is called on the constant and not on the
    // argument.
    return MAPPER_NAME.equals(mapperName);
  }

  /** {@inheritDoc} */
  public String getProjectName() {
    // The constant "jonas" is returned even after setProjectName, since that setter stores
    // nothing.
    return PROJECT_NAME;
  }

  /** {@inheritDoc} */
  public MetaObject getMetaInfo() {
    return moc;
  }

  /** {@inheritDoc} */
  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  /** {@inheritDoc} */
  public void setPBinder(PBinder pb) {
    this.binder = pb;
  }

  /** {@inheritDoc} */
  public PBinding createPBinding()
    throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    // Each call builds a fresh binding, and nothing is cached or shared between bindings.
    PBinding pb = new SequenceBinding();
    try {
      // Only PExceptionProtocol is caught and dropped, so the binding is still returned. Any other
      // PException from init propagates to the caller.
      pb.init(this);
    } catch(PExceptionProtocol exn) {
    }
    return pb;
  }

  /** {@inheritDoc} */
  public Iterator getPNameIterator(Object c)
    throws PException {
    // A null argument is rejected before the type checks, since no branch below could handle it.
    if (c == null) {
      throw new PExceptionProtocol("Impossible to $actionName without connection");
    }
    Connection conn = null;
    // The checks run in order: a raw JDBC Connection is used directly, while a ConnectionHolder or
    // ConnectionWrapper is unwrapped to its underlying connection. Any other object is refused
    // with PExceptionProtocol.
    if (c instanceof Connection) {
      conn = (Connection) c;
    } else if (c instanceof ConnectionHolder) {
      conn = (Connection) ((ConnectionHolder) c).getCHConnection();
    } else if (c instanceof ConnectionWrapper) {
      conn = (Connection) ((ConnectionWrapper) c).getNonCCIConnection();
    } else {
      throw new PExceptionProtocol("Impossible to ${actionName} with this connection type.");
    }

    // SEQ_BLOCK
    try {
      // The returned iterator owns the statement and its result set, and closes both once hasNext
      // returns false; it is closed here when execute or the first row fails. SQL errors from
      // prepare or execute surface as PExceptionIO.
      PreparedStatement ps = 
        conn.prepareStatement("SELECT SEQ_BLOCK.name_ FROM SEQ_BLOCK");
      try {
        // The iterator's constructor reads the first row at once, so a failure on that first fetch
        // also lands in the catch below.
        return new SequenceResultIterator(ps, ps.executeQuery(), binder);
      } catch (SQLException sqle) {
        ps.close();
        throw sqle;
      }
    } catch (SQLException sqle) {
      // Any SQLException, from prepare, execute or the first fetch, is wrapped in PExceptionIO,
      // which keeps the SQL error as its cause.
      throw new PExceptionIO(sqle);
    }
  }

  /** Empty method: no reference in this class. */
  public void configureRefFields(PClassMapping.ReferenceConfigurator conf)
    throws PException, UnsupportedOperationException {
  }

  // Methods implemented in RdbFactory

  /** {@inheritDoc} */
  public PType getPType() {
    // No PType is kept in this class. Reading it relies on the binder that setPBinder supplied.
    return binder.getPType();
  }

  /** {@inheritDoc} */
  public void setPType(PType pt) {
    binder.setPType(pt);
  }

  public void setLogger(Logger logger) {
    this.logger = logger;
  }
  public void setLoggerFactory(LoggerFactory factory) {
    this.loggerFactory = factory;
  }

  public Logger getLogger() {
    return logger;
  }
  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }
}
