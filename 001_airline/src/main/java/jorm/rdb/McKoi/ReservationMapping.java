/*
 * Maps the persistent class jorm.Reservation onto the reservations table for the rdb.McKoi mapper,
 * with two single-object references, person and flight, each resolved through a naming context. It
 * has no generic-class fields, so every gen-class getter and setter throws. configureRefFields or
 * setPNameCoder must fill both coders, and setPBinder must be called, before init runs. init types
 * the coders, declares the five columns and records dependencies on jorm.Person and jorm.Flight.
 * createPBinding then hands out ReservationBinding objects, and getPNameIterator streams every
 * reservation_id through the binder.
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
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.transaction.api.ConnectionWrapper;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

public class ReservationMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable {

  protected static final String MAPPER_NAME = "rdb.McKoi";
  protected static final String PROJECT_NAME = "jonas";
  protected static final String comment_NAME = "comment";
  protected static final String flight_NAME = "flight";
  protected static final String person_NAME = "person";
  protected static final String registrationUtc_NAME = "registrationUtc";
  protected static final String reservationId_NAME = "reservationId";
  protected static final String person_personId_NAME = "person_personId";
  protected static final String flight_flightId_NAME = "flight_flightId";
  /**
   * Empty because the class has no super types; init also reuses it as the super-type list for the
   * Person and Flight naming-context types.
   */
  private static final String[][] SUPER_TYPES = new String[][] {  };
  protected static final String JORM_CLASS_NAME = "jorm.Reservation";

  /**
   * getPType and setPType only delegate to the binder, so it must be set before init.
   */
  private PBinder binder;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;

  /**
   * The naming contexts for the flight and person references stay null until configured, and init
   * dereferences both.
   */
  public PNameCoder flightPnc;
  public PNameCoder personPnc;

  public Logger logger;
  public LoggerFactory loggerFactory;

  public PNameCoder getFlightPNameCoder() 
  {
    return flightPnc;
  }
  public PNameCoder getPersonPNameCoder() 
  {
    return personPnc;
  }

  public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");

  }
  /**
   * Accepts "flight" or "person"; the coder must be a PNamingContext or the cast throws
   * ClassCastException, and any other name throws UnsupportedOperationException.
   */
  public void setPNameCoder(String fieldProtocolName, PNameCoder pnc) throws PException, UnsupportedOperationException {
    if(flight_NAME.equals(fieldProtocolName)) {
      flightPnc=(PNamingContext)pnc;
      return;
    }
    if(person_NAME.equals(fieldProtocolName)) {
      personPnc=(PNamingContext)pnc;
      return;
    }
    
    throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldProtocolName);
  }

  public void setGenClassMapping(PClassMapping gcm) throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Always throws, whatever the field name, because no field here is a generic class.
   */
  public void setGenClassMapping(String fieldProtocolName, PClassMapping gcm) throws UnsupportedOperationException  
  {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  public void setProjectName(String pn) {}

  public void init(PMappingCallback mapper, MetaObject moc) throws PException {
    if( this.logger!=null && this.logger.isLoggable(BasicLevel.DEBUG)) {
      this.logger.log(BasicLevel.DEBUG, "");
    }
    this.mapper = (PMapper)mapper;
    this.moc = (org.objectweb.jorm.metainfo.api.Class)moc;

    // Setup PType
    setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

    // For person, set the PType of the naming context
    PType person_pt_nc=this.mapper.getPTypeSpace().createPType("jorm.Person",SUPER_TYPES);
    // Each naming context is typed by the referenced class name, so the names it handles are of
    // jorm.Person or jorm.Flight.
    personPnc.setPType(person_pt_nc);
    // For flight, set the PType of the naming context
    PType flight_pt_nc=this.mapper.getPTypeSpace().createPType("jorm.Flight",SUPER_TYPES);
    flightPnc.setPType(flight_pt_nc);

    // Add the declaration of a table.
    RdbPMappingStructuresManager psm=(RdbPMappingStructuresManager)this.mapper.getPMappingStructuresManager();
    // Declares five columns. reservation_id is the only one with the first two flags set, and it
    // is what getPNameIterator selects. person_id_fk and reservation_id are the same columns
    // PersonMapping uses for its reservations collection.
    psm.addTableColumn(JORM_CLASS_NAME, "reservations", "flight_id_fk", "INTEGER", false, false, true);
    psm.addTableColumn(JORM_CLASS_NAME, "reservations", "registration_utc", "BLOB", false, false, true);
    psm.addTableColumn(JORM_CLASS_NAME, "reservations", "comment", "CLOB", false, false, true);
    psm.addTableColumn(JORM_CLASS_NAME, "reservations", "reservation_id", "INTEGER", true, true, true);
    psm.addTableColumn(JORM_CLASS_NAME, "reservations", "person_id_fk", "INTEGER", false, false, true);
    // Called only after every column of the class has been added.
    psm.classDefined(JORM_CLASS_NAME);
    // Adds other class dependencies.
    psm.addDependency(JORM_CLASS_NAME, "jorm.Person");
    psm.addDependency(JORM_CLASS_NAME, "jorm.Flight");
  }
 
  public PMapper getPMapper() {
    return mapper;
  }

  public PBinder getPBinder() {
    return binder;
  }

  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Returns the coder for "flight" or "person", which may still be null; any other name throws.
   */
  public PNameCoder getPNameCoder(String protocol) throws UnsupportedOperationException {
    if(flight_NAME.equals(protocol)) {
      return flightPnc;
    }
    if(person_NAME.equals(protocol)) {
      return personPnc;
    }
    throw new UnsupportedOperationException("This class does'nt contain field reference");
  }

  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String protocol) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  public boolean isConform(String mn) {
    return MAPPER_NAME.equals(mn);
  }

  public String getProjectName() {
    return PROJECT_NAME;
  }

  public MetaObject getMetaInfo() {
    return moc;
  }

  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  public void setPBinder(PBinder pb) {
    binder = pb;
  }

  public PBinding createPBinding() throws PException {
    if( this.logger!=null && this.logger.isLoggable(BasicLevel.DEBUG)) {
      this.logger.log(BasicLevel.DEBUG, "");
    }
    
    PBinding pb = new ReservationBinding();
    try {
      pb.init(this);
    } catch(PExceptionProtocol pe) {
    }
    return pb;
  }

  // pnames iterator 

  // return a pname iterator. 
  public Iterator getPNameIterator(Object context) throws PException {
    // Accepts a JDBC Connection, a ConnectionHolder or a ConnectionWrapper, unwrapping each to a
    // Connection; null or any other type throws PExceptionProtocol.
    Connection con;
    if ( context == null ) {
      throw new PExceptionProtocol("Impossible to $actionName without connection");
    } else if ( context instanceof Connection ) {
      con = (Connection) context;
    } else if ( context instanceof ConnectionHolder ) {
      con = (Connection) ((ConnectionHolder) context).getCHConnection();
    } else if(context instanceof ConnectionWrapper) {
      con = (Connection)((ConnectionWrapper)context).getNonCCIConnection();
    } else { 
      throw new PExceptionProtocol("Impossible to ${actionName} with this connection type.");
    }
    try {
      PreparedStatement ps=null;
      StringBuffer sbstmt=new StringBuffer();
      // Builds the fixed query SELECT reservations.reservation_id FROM reservations.
      sbstmt.append("SELECT ");
      sbstmt.append("reservations.reservation_id");
      sbstmt.append(" FROM ");
      sbstmt.append("reservations");

      String stmt=sbstmt.toString();
      ps=con.prepareStatement(stmt);
      try {
        // On success the iterator takes over ps and its result set. If executeQuery or the first
        // row fetch fails, ps is closed here and the SQLException is rethrown, then wrapped as
        // PExceptionIO below.
        return new ReservationResultIterator(ps,ps.executeQuery(),binder);
      } catch ( SQLException se ) {
        ps.close();
        throw se;
      }
    } catch ( SQLException se ) {
      throw new PExceptionIO(se);
    }
  }


  // Ref fields configuration

  public void configureRefFields(ReferenceConfigurator rc) throws PException, UnsupportedOperationException {
    // Each reference is given a single target class name, unlike the collection type chain used in
    // PersonMapping.
    flightPnc = (PNamingContext)rc.getPNameCoder(JORM_CLASS_NAME, flight_NAME, "jorm.Flight");
    personPnc = (PNamingContext)rc.getPNameCoder(JORM_CLASS_NAME, person_NAME, "jorm.Person");
  }

  public PType getPType() {
    // Throws NullPointerException when no binder has been set.
    return binder.getPType();
  }
  public void setPType(PType pt) {
    binder.setPType(pt);
  }

  // Loggable interface.
  public void setLogger(Logger l) { 
    // The logger is not forwarded anywhere, since this mapping holds no collection mapping.
    this.logger=l; 
  }
  public void setLoggerFactory(LoggerFactory lf) { 
    this.loggerFactory=lf; 
  }

  public Logger getLogger() { return this.logger; }
  public LoggerFactory getLoggerFactory() { return this.loggerFactory; }
}
