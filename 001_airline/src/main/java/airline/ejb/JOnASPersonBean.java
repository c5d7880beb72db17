package airline.ejb;

/**
 * JORM implementation of the Person entity bean.
 */
public class JOnASPersonBean extends airline.ejb.PersonCMP implements org.objectweb.jorm.api.PAccessor, jorm.PersonAccessor {
    private java.lang.Integer personId;
    private java.lang.String firstName;
    private java.lang.String lastName;
    private org.objectweb.jonas_ejb.container.jorm.Set reservations = null ;
    private org.objectweb.jorm.naming.api.PName reservationsPName = null ;

    protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null ;
    private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null ;
    
    /** right to set the primary key value */
    private boolean setPkAllowed;
    /** state of the bean */
    private boolean dirty = false;

    /* ----------------------- BUSINESS DATABASE METHOD --------------------- */

   

    /**
     * Returns the 'personId' field value.
     * @return java.lang.Integer
     */
    public java.lang.Integer getPersonId() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + personId);
	return personId;
    }
    /**
     * Sets the 'personId' field with the given value.
     * @param val java.lang.Integer
     */
    public void setPersonId(java.lang.Integer val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	// Only open while super.ejbCreate runs; at any other time the primary key is read-only.
	if (!setPkAllowed) {
	    throw new IllegalStateException("Must not reset a primary key value" +
			"(personId field)");
	}
	dirty = true;
	this.personId = val;
    }
    /**
     * Gets the 'personId' field value.
     * @return java.lang.Integer
     */
    public java.lang.Integer paGetPersonId() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + personId);
	return personId;
    }
    /**
     * Beware!!! Never use this method of this class, it is for internal
     * use in case of the field is a primary key.
     * @param val java.lang.Integer to be memorized in the 'personId' field.
     */
    public void paSetPersonId(java.lang.Integer val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + personId);
	this.personId = val;
    }

    /**
     * Returns the 'firstName' field value.
     * @return java.lang.String
     */
    public java.lang.String getFirstName() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + firstName);
	return firstName;
    }
    /**
     * Sets the 'firstName' field with the given value.
     * @param val java.lang.String
     */
    public void setFirstName(java.lang.String val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	dirty = true;
	this.firstName = val;
    }
    /**
     * Gets the 'firstName' field value.
     * @return java.lang.String
     */
    public java.lang.String paGetFirstName() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + firstName);
	return firstName;
    }
    /**
     * Beware!!! Never use this method of this class, it is for internal use.
     * @param val java.lang.String to be memorized in the 'firstName' field.
     */
    public void paSetFirstName(java.lang.String val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + firstName);
	this.firstName = val;
    }

    /**
     * Returns the 'lastName' field value.
     * @return java.lang.String
     */
    public java.lang.String getLastName() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + lastName);
	return lastName;
    }
    /**
     * Sets the 'lastName' field with the given value.
     * @param val java.lang.String
     */
    public void setLastName(java.lang.String val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	dirty = true;
	this.lastName = val;
    }
    /**
     * Gets the 'lastName' field value.
     * @return java.lang.String
     */
    public java.lang.String paGetLastName() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + lastName);
	return lastName;
    }
    /**
     * Beware!!! Never use this method of this class, it is for internal use.
     * @param val java.lang.String to be memorized in the 'lastName' field.
     */
    public void paSetLastName(java.lang.String val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + lastName);
	this.lastName = val;
    }

    /**
     * Gets the 'reservations' field value.
     * @return java.util.Collection
     */
    public java.util.Collection getReservations() {

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "reservations="  + reservations);

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "reservationsPName="  + reservationsPName);

	if (reservationsPName != null)
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	      (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	       "reservationsPName.isNull(): " + reservationsPName.isNull());

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "return "  + reservations);

        return reservations;
    }
    /**
     * Sets the 'reservations' field with the given value.
     * @param val java.util.Collection
     */
    public void setReservations(java.util.Collection val) {

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "param="  + val);

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "reservations="  + reservations);

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "reservationsPName="  + reservationsPName);

	if (reservationsPName != null)
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	      (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	       "reservationsPName.isNull(): " + reservationsPName.isNull());

	if (val != null && val instanceof org.objectweb.jonas_ejb.container.jorm.PObject)
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	      (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	       "val.getPName(): " +  ((org.objectweb.jonas_ejb.container.jorm.PObject)val).getPName());

        // A multivalued relationship can be empty but never null.
        if (val == null) {
            throw new java.lang.IllegalArgumentException("Assign a null value to a multivalued relationship");
        }

        // Identity check: assigning the bean's own collection back to itself must not clear it
        // first, or every element would be lost before the copy loop reads it.
        if(val != reservations){
            // The existing Set is emptied and refilled rather than replaced, so its mapping,
            // binding and listener set up in setEntityContext stay attached.
            reservations.clear();
            java.util.Iterator it = val.iterator();
            while(it.hasNext()){
                reservations.add(it.next());
            }
	    dirty = true;
        }

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "end: reservations="  + reservations);

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "end: reservationsPName="  + reservationsPName);
    }

    /**
     * Gets the PName of the 'reservations' field, exporting it if needed.
     * @return org.objectweb.jorm.naming.api.PName
     */
    public org.objectweb.jorm.naming.api.PName
	paGetReservations(Object connection)
        throws org.objectweb.jorm.api.PExceptionIO
    {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "reservationsPName="  + reservationsPName);

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "reservations="  + reservations);

	if (reservationsPName == null) {
	    try {
		// Exported against this bean's own PName as owner; the result is cached in
		// reservationsPName.
		reservationsPName = ((org.objectweb.jorm.naming.api.PNamingContext)
		    factory.getPNameCoder("reservations"))
		    .export(connection,
			    reservations.gcGetPBinding(),
			    ((org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch()).getPName());
	    } catch (org.objectweb.jorm.api.PExceptionIO exn) {
		// IO failures pass through unchanged, others are wrapped in PExceptionIO.
		throw exn;
	    } catch (org.objectweb.jorm.api.PException exn) {
		throw new org.objectweb.jorm.api.PExceptionIO(exn,
		  "Impossible to fetch a PName of the 'reservations' field");
	    }
	}

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "return "  + reservationsPName);

	return reservationsPName;
    }
    /**
     * Set the 'reservations' field with the given PName.
     * @param val the PName which allows to get back
     *            the value of the 'reservations' field.
     */
    public void paSetReservations(org.objectweb.jorm.naming.api.PName val,
                              Object connection)
         throws org.objectweb.jorm.api.PExceptionIO
    {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	// Stored as given; a null value leads to a new export on the next store or remove.
	this.reservationsPName = val;
	
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	     (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "reservationsPName: " + reservationsPName);

	if (reservationsPName != null)
	    org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	      (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	       "reservationsPName.isNull(): " + reservationsPName.isNull());
    }

    /**
     * Gets the 'reservations' field: the Collection of reservation elements
     * to be written in the database.
     * @return Collection
     */
    public java.util.Collection jonasGetReservations() {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + reservations);
	return reservations;
    }
    /**
     * Sets the 'reservations' field with the given value: a Collection
     * of reservation elements just been read from the database.
     * @param val Collection
     * Beware!!! Never access this method, this is for internal use.
     */
    public void jonasSetReservations(java.util.Collection val) {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	// A null collection is rejected, as in setReservations.
	if (val == null)
	    throw new java.lang.IllegalArgumentException("Assign a null value to a relationship");
	// Skipping self-assignment avoids clearing the source before copying it.
	if(val != reservations){
	    reservations.clear();
	    java.util.Iterator it = val.iterator();
	    while(it.hasNext()){
	       // The false flag marks these elements as read from the database, unlike
	       // setReservations, which calls the one-argument add.
	       reservations.add(it.next(),false);
	    }
	    dirty = true;
	}
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "END");
    }


    /**
     * Add to coherence the given reservation element.
     * @param val airline.ejb.JOnASReservationCoherenceHelper
     * Beware!!! Never access this method, this is for internal use.
     */
    public void jonasAddReservations(airline.ejb.JOnASReservationCoherenceHelper val) {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	// Adds with the false flag, which keeps this entry point apart from the business setter's add
	// path.
	reservations.add(val, false);
    }
    /**
     * Remove from coherence the given reservation element.
     * @param val airline.ejb.JOnASReservationCoherenceHelper
     * Beware!!! Never access this method, this is for internal use.
     */
    public void jonasRemoveReservations(airline.ejb.JOnASReservationCoherenceHelper val) {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	// Removes with the false flag, the counterpart of jonasAddReservations.
	reservations.remove(val, false);
    }
    /**
     * Invoked for each element of the collection once written in the
     * database; nothing to do here.
     * @param val airline.ejb.JOnASReservationCoherenceHelper
     * Beware!!! Never access this method, this is for internal use.
     */
    public void jonasElemWrittenReservations(airline.ejb.JOnASReservationCoherenceHelper val) {
    }



    /* ----------------------- BUSINESS EJB METHOD --------------------- */


    /**
     * Fire the creation of the bean from the given value, store it
     * and return its PName.
     * @param value the values of the bean to create
     */
    public org.objectweb.jorm.naming.api.PName _ejbCreate (airline.interfaces.PersonLightValue value) throws javax.ejb.CreateException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	// Create the bean
	personId = null;
	firstName = null;
	lastName = null;
	reservations.reset();
	reservationsPName = null;
	// The superclass ejbCreate is the only window in which setPersonId may assign the primary key;
	// outside it setPersonId throws IllegalStateException.
	setPkAllowed = true;
	super.ejbCreate(value);
	// Closed again right after, so a later business call cannot change the key of a stored bean.
	// If super.ejbCreate throws, this line is skipped and the flag stays true until
	// setEntityContext or ejbActivate resets it.
	setPkAllowed = false;
	
	// Store the bean
	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "pb="  + pb);
	Object connection = null;
	try {
	    connection = factory.getConnection(null);
	    // The PName is built from the key that super.ejbCreate set, so a null personId surfaces
	    // here as a naming error.
	    pb.export(connection,
	      org.objectweb.jonas_ejb.lib.JavaType.toObject(getPersonId()));
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "PName="  + pb.getPName());

	    pb.write(connection, this);
	    // Cleared only after a successful write, so a failed create leaves the instance marked as
	    // modified.
	    dirty = false;
	    return pb.getPName();
	} catch (org.objectweb.jorm.api.PExceptionExistingDSI exn) {

	    throw new javax.ejb.DuplicateKeyException(exn.getMessage());

	} catch (org.objectweb.jorm.naming.api.PExceptionExisting exn) {

	    throw new javax.ejb.DuplicateKeyException(exn.getMessage());

	} catch (org.objectweb.jorm.naming.api.PExceptionNaming exn) {

	    throw new javax.ejb.CreateException("The pk fields has not been initialized the "
				+ "ejbCreate method of the bean Person");

	} catch (java.lang.Exception exn) {
	    org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		(org.objectweb.util.monolog.api.BasicLevel.ERROR,
		 "Failed to create bean: ", getInnerException(exn));

	    throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(exn).getMessage());

	} finally {
	    // The connection is released on every path, including success, and a release failure is
	    // only logged so it cannot hide the original exception.
	    try {
	       if (connection != null)
	           factory.releaseConnection(connection);
	    } catch (Exception exn) {
	        org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	            (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	             "Impossible to release connection", exn);
	    }
	}
    }
		


    /**
     *
     * The ejbCreate method of the bean class 'Person'.
     * 
     */	
    public org.objectweb.jorm.naming.api.PName _ejbCreate (

	String first_name, String last_name )	
	throws javax.ejb.CreateException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	// Create the bean
	personId = null;
	firstName = null;
	lastName = null;
	reservations.reset();
	reservationsPName = null;
	// Same key-assignment window as the other create method: setPersonId only succeeds inside
	// super.ejbCreate.
	setPkAllowed = true;
	super.ejbCreate(first_name, last_name);
	setPkAllowed = false;
	
	// Store the bean
	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "pb="  + pb);
	Object connection = null;
	try {
	    connection = factory.getConnection(null);
	    // The PName comes from the key chosen in super.ejbCreate.
	    pb.export(connection,
	      org.objectweb.jonas_ejb.lib.JavaType.toObject(getPersonId()));
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "PName="  + pb.getPName());

	    pb.write(connection, this);
	    // Cleared only once the row is written.
	    dirty = false;
	    return pb.getPName();
	} catch (org.objectweb.jorm.api.PExceptionExistingDSI exn) {

	    throw new javax.ejb.DuplicateKeyException(exn.getMessage());

	} catch (org.objectweb.jorm.naming.api.PExceptionExisting exn) {

	    throw new javax.ejb.DuplicateKeyException(exn.getMessage());

	} catch (org.objectweb.jorm.naming.api.PExceptionNaming exn) {

	    throw new javax.ejb.CreateException("The pk fields has not been initialized the "
				+ "ejbCreate method of the bean Person");

	} catch (java.lang.Exception exn) {
	    org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		(org.objectweb.util.monolog.api.BasicLevel.ERROR,
		 "Failed to create bean: ", getInnerException(exn));

	    throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(exn).getMessage());

	} finally {
	    try {
	       if (connection != null)
	           factory.releaseConnection(connection);
	    } catch (Exception exn) {
	        org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	            (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	             "Impossible to release connection", exn);
	    }
	}
    }
		



    /* ----------------------- BUSINESS EJB FINDER METHOD --------------------- */


    /**
     * Finder returning all the Person beans.
     * @return collection of the found objects
     */
    public java.util.Collection ejbFindAll() throws javax.ejb.FinderException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	try {
	   // set the parameters
            org.objectweb.medor.filter.lib.BasicParameterOperand[] params
	        = new org.objectweb.medor.filter.lib.BasicParameterOperand[0];

	    // evaluate the filter
	    org.objectweb.medor.tuple.api.TupleCollection tc = 
		factory.evaluate(14, params);

	    // put the result in a Collection
	    java.util.ArrayList res = new java.util.ArrayList();
	    // The tuple collection must be checked for emptiness before getTuple is read; the do/while
	    // then reads the current tuple before advancing.
	    if(!tc.isEmpty()){
		do{
		    // The object is taken from the last column, whose index equals the metadata size
		    // because columns are counted from one.
		    res.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
		} while(tc.next());
	    }

	    return res;

	} catch(org.objectweb.medor.api.MedorException exn) {

	org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	  (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	   "Problem during the evaluation of the finder method FindAll", exn);
	    // The stack trace goes to standard error as well as to the logger.
	    exn.printStackTrace();
	    throw new javax.ejb.FinderException("An error is occured during the "
				+ "evaluation of the FindAll request:"
				+ exn.getMessage());
	}
    }
		



    /**
     * @param key the primary key value.
     * Finder using the primary key.
	Translate the pk into a PName.
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(java.lang.Integer key)
	throws javax.ejb.FinderException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Translate the pk into a PName");

	org.objectweb.jonas_ejb.container.JEntityFactory ef =
	    (org.objectweb.jonas_ejb.container.JEntityFactory)ejbContext.getEntityFactory();
	// The local home is tried first and the remote home only when no local home exists; both are
	// used as the key coder.
	org.objectweb.jonas_ejb.container.jorm.Coder coder =
	    (org.objectweb.jonas_ejb.container.jorm.Coder)ef.getLocalHome();
	if(coder == null)
	    coder = (org.objectweb.jonas_ejb.container.jorm.Coder)ef.getHome();

	org.objectweb.jorm.naming.api.PName pname = null;

	try {
	    // Any decoding failure, including a null or malformed key, becomes a FinderException.
	    pname = coder.decode(key);
	} catch (java.lang.Exception exn) {
	    org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		(org.objectweb.util.monolog.api.BasicLevel.ERROR,
		"Failed to decode the primary key:" + key, exn);
	    throw new javax.ejb.FinderException("Failed to decode the primary key:" + key);
	}

	// Existence is checked through the PName overload, so both finders share one database test.
	return ejbFindByPrimaryKey(pname);
    }

    /**
     * @param key the PName of the bean.
     * Finder using the primary key.
	Checks that the bean exists in the database and returns its PName.
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName key)
	throws javax.ejb.FinderException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, key);
	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	Object connection = null;
	try {
	    connection = factory.getConnection(null);
	    // The binding is borrowed from the entity switch, so it is unbound on both outcomes before
	    // returning or throwing.
	    pb.bind(key);
	    if (pb.exist(connection)) {
		pb.unbind();
		return key;
	    } else {
		org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		    (org.objectweb.util.monolog.api.BasicLevel.INFO,
		    "Object not found in database (ejbFindByPrimaryKey("
		    + key + "))");
		pb.unbind();
		throw new javax.ejb.ObjectNotFoundException
		    ("Object not found in database (ejbFindByPrimaryKey("
		    + key + "))");
	    }

	} catch (javax.ejb.ObjectNotFoundException exn) {

	    throw exn;

	} catch (java.lang.Exception exn) {
	    org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		(org.objectweb.util.monolog.api.BasicLevel.ERROR,
		"Failed to find bean from database in ejbFindByPrimaryKey"
		+ key, getInnerException(exn));
	    throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
	
	} finally {
	    try {
	       if (connection != null)
	           factory.releaseConnection(connection);
	    } catch (Exception exn) {
	        org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	            (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	             "Impossible to release connection", exn);
	    }
	}
    }
		



    /**
     *
     * Finder on the 'firstName' field.
     *
     */	
    public java.util.Collection ejbFindByFirstName(

	java.lang.String val)	
	throws javax.ejb.FinderException    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	try {
	   // set the parameters
            org.objectweb.medor.filter.lib.BasicParameterOperand[] params
	        = new org.objectweb.medor.filter.lib.BasicParameterOperand[1];
		// The value is passed unchanged, so a null firstName is handed to the query as a null
		// parameter.
		params[0] = new org.objectweb.medor.filter.lib.BasicParameterOperand(
			org.objectweb.jorm.type.api.PTypeSpace.STRING,  "?1", val);

	    // evaluate the filter
	    org.objectweb.medor.tuple.api.TupleCollection tc = 
		factory.evaluate(15, params);

	    // put the result in a Collection
	    java.util.ArrayList res = new java.util.ArrayList();
	    // Empty results return an empty list, never null.
	    if(!tc.isEmpty()){
		do{
		    // Reads the last column, whose index is the column count.
		    res.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
		} while(tc.next());
	    }

	    return res;

	} catch(org.objectweb.medor.api.MedorException exn) {

	org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	  (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	   "Problem during the evaluation of the finder method FindByFirstName", exn);
	    exn.printStackTrace();
	    throw new javax.ejb.FinderException("An error is occured during the "
				+ "evaluation of the FindByFirstName request:"
				+ exn.getMessage());
	}
    }
		



    /**
     *
     * Finder on the 'lastName' field.
     *
     */	
    public java.util.Collection ejbFindByLastName(

	java.lang.String val)	
	throws javax.ejb.FinderException    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	try {
	   // set the parameters
            org.objectweb.medor.filter.lib.BasicParameterOperand[] params
	        = new org.objectweb.medor.filter.lib.BasicParameterOperand[1];
		// The value is passed unchanged, so a null lastName is handed to the query as a null
		// parameter.
		params[0] = new org.objectweb.medor.filter.lib.BasicParameterOperand(
			org.objectweb.jorm.type.api.PTypeSpace.STRING,  "?1", val);

	    // evaluate the filter
	    org.objectweb.medor.tuple.api.TupleCollection tc = 
		factory.evaluate(17, params);

	    // put the result in a Collection
	    java.util.ArrayList res = new java.util.ArrayList();
	    // Empty results return an empty list, never null.
	    if(!tc.isEmpty()){
		do{
		    // Reads the last column, whose index is the column count.
		    res.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
		} while(tc.next());
	    }

	    return res;

	} catch(org.objectweb.medor.api.MedorException exn) {

	org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	  (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	   "Problem during the evaluation of the finder method FindByLastName", exn);
	    exn.printStackTrace();
	    throw new javax.ejb.FinderException("An error is occured during the "
				+ "evaluation of the FindByLastName request:"
				+ exn.getMessage());
	}
    }
		



    /**
     *
     * Finder on the 'firstName' and 'lastName' fields.
     *
     */	
    public java.util.Collection ejbFindByFirstNameAndLastName(

	java.lang.String val1, java.lang.String val2)	
	throws javax.ejb.FinderException    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	try {
	   // set the parameters
            org.objectweb.medor.filter.lib.BasicParameterOperand[] params
	        = new org.objectweb.medor.filter.lib.BasicParameterOperand[2];
		// The value is passed unchanged, so a null name is handed to the query as a null
		// parameter.
		params[0] = new org.objectweb.medor.filter.lib.BasicParameterOperand(
			org.objectweb.jorm.type.api.PTypeSpace.STRING,  "?1", val1);
		params[1] = new org.objectweb.medor.filter.lib.BasicParameterOperand(
			org.objectweb.jorm.type.api.PTypeSpace.STRING,  "?2", val2);

	    // evaluate the filter
	    org.objectweb.medor.tuple.api.TupleCollection tc = 
		factory.evaluate(16, params);

	    // put the result in a Collection
	    java.util.ArrayList res = new java.util.ArrayList();
	    // Empty results return an empty list, never null.
	    if(!tc.isEmpty()){
		do{
		    // Reads the last column, whose index is the column count.
		    res.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
		} while(tc.next());
	    }

	    return res;

	} catch(org.objectweb.medor.api.MedorException exn) {

	org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	  (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	   "Problem during the evaluation of the finder method FindByFirstNameAndLastName", exn);
	    exn.printStackTrace();
	    throw new javax.ejb.FinderException("An error is occured during the "
				+ "evaluation of the FindByFirstNameAndLastName request:"
				+ exn.getMessage());
	}
    }
		






    /* ------------------- EJB METHOD ------------------------- */


    /**
     * Sets the entity context; on the first call, also sets up the
     * factory and the 'reservations' relation, then delegates to the
     * super class.
     * @param ctx the entity context of the bean
     */
    public void setEntityContext(javax.ejb.EntityContext ctx) {
	// A new context leaves the instance marked as modified until ejbLoad or a create clears the
	// flag.
	dirty = true;
	setPkAllowed = false;
	ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext) ctx;

	// The factory and the relation Set are built only on the first call; later calls with a new
	// context keep the same Set and only replace ejbContext.
	if (factory == null) {
	    factory = (org.objectweb.jonas_ejb.container.jorm.MedorFactory)ejbContext.getEntityFactory();
	    Object connection = null;
	    reservations = new org.objectweb.jonas_ejb.container.jorm.Set();
	    org.objectweb.jorm.api.PClassMapping pcm = factory.getGenClassMapping("reservations");
	    reservations.setPClassMapping(pcm);
	    // The listener is given this bean so that changes on the Set reach it.
	    reservations.setListener(new airline.ejb.reservationsOfPersonListener(this));
	    

	    try {
		// Without a binding the relation can neither be read nor written, so failure here aborts
		// the bean with an EJBException.
		reservations.setPBinding(pcm.createPBinding());
	    } catch (org.objectweb.jorm.api.PException exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		   (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		   "Impossible to create a PBinding for the relation reservations", exn);
		throw new javax.ejb.EJBException
		   ("Impossible to create a PBinding for the relation reservations", exn);
	    }
	}

	// The superclass sees the context only after the relation is ready.
	super.setEntityContext(ctx);
    }

    /**
     * Marks the bean as dirty, forbids primary key changes and
     * delegates to the super class.
     */
    public void ejbActivate() {
	// After activation the state is treated as modified until it is loaded.
	dirty = true;
	setPkAllowed = false;
	super.ejbActivate();
    }

    /**
     * Reads the bean and its 'reservations' relation from the database,
     * then delegates to the super class.
     */
    public void ejbLoad() {
	Object connection = null;
      	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	try {
	    connection = factory.getConnection(null);

	    // The binding is attached to this bean's primary key before reading.
	    pb.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());

	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
						(org.objectweb.util.monolog.api.BasicLevel.DEBUG, pb.getPName());

	    Object transaction = null;
	    try {
		transaction = factory.getTransactionManager().getTransaction();
		// With no active transaction, the string "NO_TX" is passed to read instead of null.
		if(transaction == null) transaction = "NO_TX";
	    } catch (javax.transaction.SystemException exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		    (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		     "Cannot get the current transaction to do the read:", exn);
	    }

	    // Reading fills the fields through the paSet methods, including reservationsPName, which
	    // the relation read below depends on.
	    pb.read(connection, this, transaction);
	    // Unbound before the relation is read, so the shared binding is not left attached.
	    pb.unbind();

	    // Must follow pb.read, which supplies the PName of the reservations collection.
	    reservations.read(reservationsPName, connection);

	    // Cleared only after both reads succeed; on failure the flag keeps its previous value.
	    dirty = false;
	} catch (java.lang.Exception exn) {
	    org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		(org.objectweb.util.monolog.api.BasicLevel.ERROR,
		"Impossible to load", getInnerException(exn));
	    throw new javax.ejb.EJBException(getInnerException(exn));
	} finally {
	    try {
	       if (connection != null)
	           factory.releaseConnection(connection);
	    } catch (Exception exn) {
	        org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	            (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	             "Impossible to release connection", exn);
	    }
	}


	// Runs after the connection is released, and only when loading succeeded, because any failure
	// above throws.
	super.ejbLoad();
    }

    /**
     * Writes the bean and/or its 'reservations' relation to the
     * database when they have been modified.
     */
    public void ejbStore() {
	// Nothing is written and no connection is opened when neither the fields nor the relation
	// changed.
	if(dirty || reservations.gcIsModified()) {
	    Object connection = null;
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	    try {
		org.objectweb.jorm.naming.api.PName pname = null;
		if (dirty) {
		    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
			(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Store the bean");
		    connection = factory.getConnection(null);

		    // The superclass store runs before the write so any field changes it makes are
		    // included.
		    super.ejbStore();
		    org.objectweb.jorm.api.PBinding pb =
			(org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();

		    org.objectweb.jorm.naming.api.PName primaryKey = (org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey();
		    // Kept so the relation export below can reuse the key without asking the switch again.
		    pname = primaryKey;

		    pb.bind(primaryKey);
		    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
			(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "PName="  + pb.getPName());
		    pb.write(connection, this);
		    pb.unbind();
		    dirty = false;
		}
		
		if(reservations.gcIsModified()) {

		    // The relation's PName is exported lazily, the first time a changed relation is
		    // stored; the bean's own key serves as owner.
		    if (reservationsPName == null) {
			// When only the relation changed, the bean key has not been fetched yet.
			if(pname == null){
			    pname = (org.objectweb.jorm.naming.api.PName)ejbContext.getEntitySwitch().getPrimaryKey();
			}
			try {
			    reservationsPName = 
				((org.objectweb.jorm.naming.api.PNamingContext)
				 factory.getPNameCoder("reservations")).export(
										connection,
										reservations.gcGetPBinding(),
										pname);
			} catch (org.objectweb.jorm.api.PExceptionIO exn) {
			    // PExceptionIO is rethrown as is; other PExceptions are wrapped so the method only
			    // raises the IO type.
			    throw exn;
			} catch (org.objectweb.jorm.api.PException exn) {
			    throw new org.objectweb.jorm.api.PExceptionIO(exn,
									  "Impossible to fetch a PName of the 'reservations' field");
			}
		    }

		    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
			(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
			 "Store the gen class reservations");
		    // When only the relation changed, no connection was opened above.
		    if (connection == null) connection = factory.getConnection(null);
		    reservations.write(reservationsPName, connection);
		}
	    } catch (java.lang.Exception exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		    (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		     "Impossible to store", getInnerException(exn));
		// The whole exception is wrapped here, whereas the log shows its innermost cause.
		throw new javax.ejb.EJBException(exn);
	    } finally {
		try {
		    if (connection != null)
			factory.releaseConnection(connection);
		} catch (Exception exn) {
		    org.objectweb.jonas_ejb.container.TraceEjb.logger.log
			(org.objectweb.util.monolog.api.BasicLevel.ERROR,
			 "Impossible to release connection", exn);
		}
	    }
	}
    }

    /**
     * Removes the bean and its 'reservations' relation from the database.
     * @exception RemoveException if the removal fails.
     */
    public void ejbRemove() throws javax.ejb.RemoveException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	// The superclass remove runs first; if it throws, nothing is deleted.
	super.ejbRemove();

	// The relation content is cleared before it is written, so the write below stores an empty
	// collection.
	reservations.gcClear(true);
	
	// Remove the bean
	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	Object connection = null;
	try {
	    connection = factory.getConnection(null);
	    org.objectweb.jorm.naming.api.PName primaryKey = (org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey();
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Remove the bean "  + primaryKey);

	    pb.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());

	    // Unexport then write removes the bean's row through the persistence layer.
	    pb.unexport(connection);
	    pb.write(connection, this);
	    pb.unbind();

	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
		 "Remove the multivalued CMR reservations");

	    // A relation never stored has no PName yet, and one is exported so it can be unexported
	    // and written empty.
	    if (reservationsPName == null) {
		reservationsPName =
		    ((org.objectweb.jorm.naming.api.PNamingContext)
		     factory.getPNameCoder("reservations")).export(
								   connection,
								   reservations.gcGetPBinding(),
								   primaryKey);
	    }
	    org.objectweb.jorm.api.PBinding pb_collection =
		reservations.gcGetPBinding();
	    pb_collection.bind(reservationsPName);
	    // The collection is unexported before it is written, mirroring the bean removal above.
	    pb_collection.unexport(connection);
	    reservations.write(reservationsPName, connection);
	    pb_collection.unbind();
	    dirty = false;
	} catch (java.lang.Exception exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		    (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		     "Impossible to remove", getInnerException(exn));
		// Only the message is kept; the cause is logged above.
		throw new javax.ejb.RemoveException(exn.getMessage());
	} finally {
	    try {
	       if (connection != null)
	           factory.releaseConnection(connection);
	    } catch (Exception exn) {
	        org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	            (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	             "Impossible to release connection", exn);
	    }
	}
    }


    /**
     * Get the bean in memory corresponding to this implementation object.
     * @return this instance.
     */
    public Object getMemoryInstance() {
	// The bean instance is its own memory instance.
	return this;
    }

    /**
     * Unwraps nested PException, MedorException and EJBException causes
     * down to the innermost exception.
     */
    private static java.lang.Exception getInnerException(java.lang.Exception exn) {
	java.lang.Exception inner = exn;
	boolean done = false;
	// Unwraps any mix of PException, MedorException and EJBException chains until an exception
	// without a nested cause is reached, or a type not listed here.
	while (!done) {
	    if (inner instanceof org.objectweb.jorm.api.PException
		&& ((org.objectweb.jorm.api.PException)inner).getNestedException() != null) {
		// For example, an EJBException caused by a PException with a nested SQL exception yields
		// that SQL exception.
		inner = ((org.objectweb.jorm.api.PException)inner).getNestedException();
	    } else if (inner instanceof org.objectweb.medor.api.MedorException
		&& ((org.objectweb.medor.api.MedorException)inner).getNestedException() != null) {
		inner = ((org.objectweb.medor.api.MedorException)inner).getNestedException();
	    } else if (inner instanceof javax.ejb.EJBException
		&& ((javax.ejb.EJBException)inner).getCausedByException() != null) {
		inner = ((javax.ejb.EJBException)inner).getCausedByException();
	    } else {
		done = true;
	    }
	}
	// Returns the argument itself when it has no nested cause.
	return inner;
    }




}