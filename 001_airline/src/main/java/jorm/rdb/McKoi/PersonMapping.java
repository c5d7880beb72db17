/*
 * Maps the persistent class jorm.Person onto the persons table for the rdb.McKoi mapper, and
 * carries one generic-class collection field, reservations, stored in the reservations table. The
 * reference objects must be filled first, either by configureRefFields or by the field-named
 * setPNameCoder and setGenClassMapping overloads. setPBinder must also come before init, because
 * setPType writes into the binder. init then builds the PType, describes the collection's
 * identifier, index and element fields, initialises that collection mapping, and declares the
 * columns and a dependency on jorm.Reservation. After that, createPBinding hands out PersonBinding
 * objects and getPNameIterator streams every person_id through the binder as names.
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
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.mapper.rdb.adapter.MckoiAdapter;
import org.objectweb.jorm.mapper.rdb.genclass.RdbFieldDesc;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.transaction.api.ConnectionWrapper;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

public class PersonMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable {

  protected static final String MAPPER_NAME = "rdb.McKoi";
  protected static final String PROJECT_NAME = "jonas";
  protected static final String firstName_NAME = "firstName";
  protected static final String lastName_NAME = "lastName";
  protected static final String personId_NAME = "personId";
  protected static final String reservations_NAME = "reservations";
  /**
   * Empty because jorm.Person has no super types; the same empty array goes into createPType and
   * is returned by getSuperClassNames.
   */
  private static final String[][] SUPER_TYPES = new String[][] {  };
  protected static final String JORM_CLASS_NAME = "jorm.Person";

  /**
   * Holds the PType for this class, since getPType and setPType only delegate to it; it must be
   * set before init.
   */
  private PBinder binder;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;

  /**
   * The coder and the collection mapping for the reservations field both stay null until
   * configureRefFields or the field-named setters run, and init and setLogger dereference them.
   */
  public PNameCoder reservationsPnc;
  PClassMapping reservationsGCM;

  public Logger logger;
  public LoggerFactory loggerFactory;

  public PNameCoder getReservationsPNameCoder() 
  {
    return reservationsPnc;
  }

  /**
   * Only the field-named overload is supported, so this one always throws.
   */
  public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");

  }
  /**
   * Only the field name "reservations" is accepted, and the coder must be a PNamingContext or the
   * cast throws ClassCastException.
   */
  public void setPNameCoder(String fieldProtocolName, PNameCoder pnc) throws PException, UnsupportedOperationException {
    if(reservations_NAME.equals(fieldProtocolName)) {
      reservationsPnc=(PNamingContext)pnc;
      return;
    }
    
    throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldProtocolName);
  }

  public void setGenClassMapping(PClassMapping gcm) throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Accepts the collection mapping for "reservations" only; any other name throws
   * UnsupportedOperationException.
   */
  public void setGenClassMapping(String fieldProtocolName, PClassMapping gcm) throws UnsupportedOperationException  
  {
    if ( reservations_NAME.equals(fieldProtocolName) ) {
      reservationsGCM = (PClassMapping) gcm;
      return;
    }
    throw new UnsupportedOperationException("This class does not contain a " + fieldProtocolName + " field referencing a generic class");
  }


  /**
   * The argument is ignored, and getProjectName always returns "jonas".
   */
  public void setProjectName(String pn) {}

  public void init(PMappingCallback mapper, MetaObject moc) throws PException {
    if( this.logger!=null && this.logger.isLoggable(BasicLevel.DEBUG)) {
      this.logger.log(BasicLevel.DEBUG, "");
    }
    this.mapper = (PMapper)mapper;
    this.moc = (org.objectweb.jorm.metainfo.api.Class)moc;

    // Setup PType
    setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

    FieldDesc[] idd=null;
    FieldDesc[] id=null;
    FieldDesc[] ed=null;

    // For genclass reservations, add FieldDescs
    
    org.objectweb.jorm.type.api.PType pt2=null; 
    idd=new FieldDesc[1];
    // The collection's identifier is one INTEGER column, person_id_fk, described as
    // jorm.Person_personId, which ties each reservations row to its owning person.
    idd[0]=new RdbFieldDesc("jorm.Person_personId", "null", PTypeSpace.OBJINT, "person_id_fk", "INTEGER");
    ((GenClassProp)reservationsGCM).setIdentifierDesc(idd); 
    // An empty index description, so the collection has no index column.
    id=new FieldDesc[0];
    ((GenClassProp)reservationsGCM).setIndexDesc(id);
    // There are two element slots: slot 1 maps reservationId to the INTEGER column reservation_id,
    // while slot 0 carries only the REFTOP type with no field or column names.
    ed=new FieldDesc[2];
    ed[1]=new RdbFieldDesc("jorm.Reservation_reservationId", "reservationId", PTypeSpace.OBJINT, "reservation_id", "INTEGER");
    ed[0]=new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
    ((GenClassProp)reservationsGCM).setElemDesc(ed);

    ((RdbGenClassProp)reservationsGCM).setTableName("reservations");
    ((RdbGenClassProp)reservationsGCM).setColocated(true);
    ((RdbGenClassProp)reservationsGCM).setColocatedMaster(false);
    ((RdbGenClassProp)reservationsGCM).setReadOnly(true);


    ((RdbGenClassProp)reservationsGCM).setTypeConverter(new MckoiAdapter());
    // pt2 is a java.util.Collection type of jorm.Reservation; the same object goes to the
    // collection mapping and to reservationsPnc, so both agree on the element type.
    pt2 = this.mapper.getPTypeSpace().createPType(new String[]{"java.util.Collection"}, "jorm.Reservation", new String[0][0]);
    ((GenClassProp)reservationsGCM).setPType(pt2);
    // END for genclass
    reservationsPnc.setPType(pt2);
    // Initialised only after all descriptors, the table name and the type converter are set, and
    // with no meta object.
    reservationsGCM.init(mapper, null);

    // Add the declaration of a table.
    RdbPMappingStructuresManager psm=(RdbPMappingStructuresManager)this.mapper.getPMappingStructuresManager();
    // person_id is the only persons column with the first two flags set, and it is the column that
    // getPNameIterator selects.
    psm.addTableColumn(JORM_CLASS_NAME, "persons", "person_id", "INTEGER", true, true, true);
    psm.addTableColumn(JORM_CLASS_NAME, "persons", "last_name", "CLOB", false, false, true);
    psm.addTableColumn(JORM_CLASS_NAME, "persons", "first_name", "CLOB", false, false, true);

    // Add the ref field tables.

    psm.addTableColumn(JORM_CLASS_NAME, "reservations", "reservation_id", "INTEGER", false, false, false);
    psm.addTableColumn(JORM_CLASS_NAME, "reservations", "person_id_fk", "INTEGER", false, false, false);
    // Called only after every column of the class has been added.
    psm.classDefined(JORM_CLASS_NAME);
    // Adds other class dependencies.
    psm.addDependency(JORM_CLASS_NAME, "jorm.Reservation");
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
   * For "reservations" this returns reservationsPnc, which is still null if configuration has not
   * run; any other name throws.
   */
  public PNameCoder getPNameCoder(String protocol) throws UnsupportedOperationException {
    if(reservations_NAME.equals(protocol)) {
      return reservationsPnc;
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
    if ( reservations_NAME.equals(protocol) )
      return reservationsGCM;

    throw new UnsupportedOperationException("This class does not contain a " + protocol + " field which would reference a generic class");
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
    
    PBinding pb = new PersonBinding();
    try {
      pb.init(this);
    } catch(PExceptionProtocol pe) {
    }
    return pb;
  }

  // pnames iterator 

  // return a pname iterator. 
  public Iterator getPNameIterator(Object context) throws PException {
    // The context may be a JDBC Connection, a ConnectionHolder or a ConnectionWrapper, each
    // unwrapped to a Connection; null or any other type throws PExceptionProtocol.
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
      // Builds the fixed query SELECT persons.person_id FROM persons, with no filter or ordering.
      StringBuffer sbstmt=new StringBuffer();
      sbstmt.append("SELECT ");
      sbstmt.append("persons.person_id");
      sbstmt.append(" FROM ");
      sbstmt.append("persons");

      String stmt=sbstmt.toString();
      ps=con.prepareStatement(stmt);
      try {
        // The iterator takes over ps and its result set and closes them once rows run out. If
        // executeQuery or the iterator's first row fetch fails, ps is closed here and the
        // SQLException is rethrown, to be wrapped as PExceptionIO below.
        return new PersonResultIterator(ps,ps.executeQuery(),binder);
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
    // Fetches the coder and the collection mapping for the reservations field, both with the type
    // chain java.util.Collection; the collection mapping also gets element class jorm.Reservation.
    String[] nc1 = new String[] {"java.util.Collection"};
    reservationsPnc = (PNamingContext)rc.getPNameCoder(JORM_CLASS_NAME, reservations_NAME, nc1);
     
    nc1 = new String[] {"java.util.Collection"};
    reservationsGCM = (PClassMapping)rc.getGenClassMapping(JORM_CLASS_NAME, reservations_NAME, nc1, "jorm.Reservation");
  }

  public PType getPType() {
    // Delegates to the binder, so a call before setPBinder throws NullPointerException.
    return binder.getPType();
  }
  public void setPType(PType pt) {
    binder.setPType(pt);
  }

  // Loggable interface.
  public void setLogger(Logger l) { 
    // The logger is also passed on to reservationsGCM, which must already be set and must
    // implement Loggable.
    this.logger=l; 
    ((Loggable)reservationsGCM).setLogger(l);
  }
  public void setLoggerFactory(LoggerFactory lf) { 
    this.loggerFactory=lf; 
  }

  public Logger getLogger() { return this.logger; }
  public LoggerFactory getLoggerFactory() { return this.loggerFactory; }
}
