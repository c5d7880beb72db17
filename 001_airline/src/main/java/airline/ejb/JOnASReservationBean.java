package airline.ejb;

/**
 * JORM implementation of the Reservation entity bean.
 */
public class JOnASReservationBean extends airline.ejb.ReservationCMP implements org.objectweb.jorm.api.PAccessor, jorm.ReservationAccessor {
    private java.lang.Integer reservationId;
    private java.sql.Timestamp registrationUtc;
    private java.lang.String comment;
    private airline.interfaces.FlightLocal flight = null ;
    private org.objectweb.jorm.naming.api.PName flightPName = null ;
    private airline.interfaces.PersonLocal person = null ;
    private org.objectweb.jorm.naming.api.PName personPName = null ;

    protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null ;
    private org.objectweb.jonas_ejb.container.jorm.MedorFactory factory = null ;
    
    /** right to set the primary key value */
    private boolean setPkAllowed;
    /** state of the bean */
    private boolean dirty = false;

    /* ----------------------- BUSINESS DATABASE METHOD --------------------- */

   

    /**
     * Returns the 'reservationId' field value.
     * @return java.lang.Integer
     */
    public java.lang.Integer getReservationId() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + reservationId);
	return reservationId;
    }
    /**
     * Sets the 'reservationId' field with the given value.
     * @param val java.lang.Integer
     */
    public void setReservationId(java.lang.Integer val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	// Only open while super.ejbCreate runs; at any other time the primary key is read-only.
	if (!setPkAllowed) {
	    throw new IllegalStateException("Must not reset a primary key value" +
			"(reservationId field)");
	}
	dirty = true;
	this.reservationId = val;
    }
    /**
     * Gets the 'reservationId' field value.
     * @return java.lang.Integer
     */
    public java.lang.Integer paGetReservationId() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + reservationId);
	return reservationId;
    }
    /**
     * Beware!!! Never use this method of this class, it is for internal
     * use in case of the field is a primary key.
     * @param val java.lang.Integer to be memorized in the 'reservationId' field.
     */
    public void paSetReservationId(java.lang.Integer val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + reservationId);
	this.reservationId = val;
    }

    /**
     * Returns the 'registrationUtc' field value.
     * @return java.sql.Timestamp
     */
    public java.sql.Timestamp getRegistrationUtc() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + registrationUtc);
	return registrationUtc;
    }
    /**
     * Sets the 'registrationUtc' field with the given value.
     * @param val java.sql.Timestamp
     */
    public void setRegistrationUtc(java.sql.Timestamp val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	dirty = true;
	this.registrationUtc = val;
    }
    /**
     * Gets the 'registrationUtc' field value.
     * @return java.io.Serializable
     */
    public java.io.Serializable paGetRegistrationUtc() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + registrationUtc);
	return registrationUtc;
    }
    /**
     * Beware!!! Never use this method of this class, it is for internal use.
     * @param val java.io.Serializable to be memorized in the 'registrationUtc' field.
     */
    public void paSetRegistrationUtc(java.io.Serializable val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + registrationUtc);
	// The cast requires a Timestamp or null; any other Serializable fails with ClassCastException.
	this.registrationUtc = (java.sql.Timestamp)val;
    }

    /**
     * Returns the 'comment' field value.
     * @return java.lang.String
     */
    public java.lang.String getComment() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + comment);
	return comment;
    }
    /**
     * Sets the 'comment' field with the given value.
     * @param val java.lang.String
     */
    public void setComment(java.lang.String val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	dirty = true;
	this.comment = val;
    }
    /**
     * Gets the 'comment' field value.
     * @return java.lang.String
     */
    public java.lang.String paGetComment() {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "return "  + comment);
	return comment;
    }
    /**
     * Beware!!! Never use this method of this class, it is for internal use.
     * @param val java.lang.String to be memorized in the 'comment' field.
     */
    public void paSetComment(java.lang.String val) {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + comment);
	this.comment = val;
    }

    /**
     * Gets the 'flight' field value; the local object is resolved from its
     * PName the first time it is asked for.
     * @return airline.interfaces.FlightLocal
     */
    public airline.interfaces.FlightLocal getFlight() {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "flightPName="  + flightPName);

	if (flight == null && flightPName != null && !flightPName.isNull()) {
	    try {
		flight = (airline.interfaces.FlightLocal) getPObject(flightPName, true);
	    } catch (org.objectweb.jorm.api.PException exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		   (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		   "Impossible to get the local object of the 'flight' field", exn);
		throw new javax.ejb.EJBException
		   ("Impossible to get the local object of the 'flight' field", exn);
	    }
	}

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "return "  + flight);
	return flight;
    }
    /**
     * Sets the 'flight' field with the given value, keeping the
     * 'reservations' field of the old and of the new flight coherent.
     * @param val airline.interfaces.FlightLocal
     */
    public void setFlight(airline.interfaces.FlightLocal val) {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "param="  + val);

	airline.ejb.JOnASReservationCoherenceHelper thisLocal =
	    (airline.ejb.JOnASReservationCoherenceHelper) ejbContext.getEJBLocalObject();
	// Remove the old relation (opposite side)
	airline.interfaces.FlightLocal old = getFlight();
	if (old != null) {
	    ((airline.ejb.JOnASFlightCoherenceHelper) old).jonasRemoveReservations(thisLocal);
	}
	// Assign the cmr field
	jonasSetFlight((airline.ejb.JOnASFlightCoherenceHelper) val);
	// Add the new relation (opposite side)
	if (val != null) {
	    ((airline.ejb.JOnASFlightCoherenceHelper) val).jonasAddReservations(thisLocal);
	}

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "end: flightPName="  + flightPName);
    }

    /**
     * Gets the PName of the 'flight' field; the null PName of the
     * flight naming when no flight is assigned.
     * @return org.objectweb.jorm.naming.api.PName
     */
    public org.objectweb.jorm.naming.api.PName
	paGetFlight(Object connection)
        throws org.objectweb.jorm.api.PException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "flightPName="  + flightPName);

	if (flightPName != null)
	    return flightPName;
	if (flight == null)
	    return ((org.objectweb.jorm.naming.api.PBinder)
		    factory.getPNameCoder("flight")).getNull();
	return ((org.objectweb.jonas_ejb.container.jorm.PObject) flight).getPName();
    }
    /**
     * Set the 'flight' field with the given PName; the local object is
     * resolved when the field is read.
     * @param val the PName of the flight.
     */
    public void paSetFlight(org.objectweb.jorm.naming.api.PName val,
                              Object connection)
         throws org.objectweb.jorm.api.PException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	     (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + flightPName);
	this.flightPName = val;
	this.flight = null;
    }

    /**
     * Gets the 'flight' field as a coherence helper.
     * @return airline.ejb.JOnASFlightCoherenceHelper
     * Beware!!! Never access this method, this is for internal use.
     */
    public airline.ejb.JOnASFlightCoherenceHelper jonasGetFlight() {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	return (airline.ejb.JOnASFlightCoherenceHelper) getFlight();
    }
    /**
     * Sets the 'flight' field without touching the opposite side.
     * @param val airline.ejb.JOnASFlightCoherenceHelper
     * Beware!!! Never access this method, this is for internal use.
     */
    public void jonasSetFlight(airline.ejb.JOnASFlightCoherenceHelper val) {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	flight = (airline.interfaces.FlightLocal) val;
	flightPName = (val == null ? null
		       : ((org.objectweb.jonas_ejb.container.jorm.PObject) val).getPName());
	dirty = true;
    }

    /**
     * Gets the 'person' field value; the local object is resolved from its
     * PName the first time it is asked for.
     * @return airline.interfaces.PersonLocal
     */
    public airline.interfaces.PersonLocal getPerson() {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "personPName="  + personPName);

	if (person == null && personPName != null && !personPName.isNull()) {
	    try {
		person = (airline.interfaces.PersonLocal) getPObject(personPName, true);
	    } catch (org.objectweb.jorm.api.PException exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		   (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		   "Impossible to get the local object of the 'person' field", exn);
		throw new javax.ejb.EJBException
		   ("Impossible to get the local object of the 'person' field", exn);
	    }
	}

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "return "  + person);
	return person;
    }
    /**
     * Sets the 'person' field with the given value, keeping the
     * 'reservations' field of the old and of the new person coherent.
     * @param val airline.interfaces.PersonLocal
     */
    public void setPerson(airline.interfaces.PersonLocal val) {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "param="  + val);

	airline.ejb.JOnASReservationCoherenceHelper thisLocal =
	    (airline.ejb.JOnASReservationCoherenceHelper) ejbContext.getEJBLocalObject();
	// Remove the old relation (opposite side)
	airline.interfaces.PersonLocal old = getPerson();
	if (old != null) {
	    ((airline.ejb.JOnASPersonCoherenceHelper) old).jonasRemoveReservations(thisLocal);
	}
	// Assign the cmr field
	jonasSetPerson((airline.ejb.JOnASPersonCoherenceHelper) val);
	// Add the new relation (opposite side)
	if (val != null) {
	    ((airline.ejb.JOnASPersonCoherenceHelper) val).jonasAddReservations(thisLocal);
	}

	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "end: personPName="  + personPName);
    }

    /**
     * Gets the PName of the 'person' field; the null PName of the
     * person naming when no person is assigned.
     * @return org.objectweb.jorm.naming.api.PName
     */
    public org.objectweb.jorm.naming.api.PName
	paGetPerson(Object connection)
        throws org.objectweb.jorm.api.PException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	  (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	   "personPName="  + personPName);

	if (personPName != null)
	    return personPName;
	if (person == null)
	    return ((org.objectweb.jorm.naming.api.PBinder)
		    factory.getPNameCoder("person")).getNull();
	return ((org.objectweb.jonas_ejb.container.jorm.PObject) person).getPName();
    }
    /**
     * Set the 'person' field with the given PName; the local object is
     * resolved when the field is read.
     * @param val the PName of the person.
     */
    public void paSetPerson(org.objectweb.jorm.naming.api.PName val,
                              Object connection)
         throws org.objectweb.jorm.api.PException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	     (org.objectweb.util.monolog.api.BasicLevel.DEBUG,
	     "param="  + val + " / current=" + personPName);
	this.personPName = val;
	this.person = null;
    }

    /**
     * Gets the 'person' field as a coherence helper.
     * @return airline.ejb.JOnASPersonCoherenceHelper
     * Beware!!! Never access this method, this is for internal use.
     */
    public airline.ejb.JOnASPersonCoherenceHelper jonasGetPerson() {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	return (airline.ejb.JOnASPersonCoherenceHelper) getPerson();
    }
    /**
     * Sets the 'person' field without touching the opposite side.
     * @param val airline.ejb.JOnASPersonCoherenceHelper
     * Beware!!! Never access this method, this is for internal use.
     */
    public void jonasSetPerson(airline.ejb.JOnASPersonCoherenceHelper val) {
	org.objectweb.jonas_ejb.container.TraceEjb.coherence.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "param="  + val);
	person = (airline.interfaces.PersonLocal) val;
	personPName = (val == null ? null
		       : ((org.objectweb.jonas_ejb.container.jorm.PObject) val).getPName());
	dirty = true;
    }




    /* ----------------------- BUSINESS EJB METHOD --------------------- */


    /**
     * Fire the creation of the bean from the given value, store it
     * and return its PName.
     * @param value the values of the bean to create
     */
    public org.objectweb.jorm.naming.api.PName _ejbCreate (airline.interfaces.ReservationLightValue value) throws javax.ejb.CreateException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	// Create the bean
	reservationId = null;
	registrationUtc = null;
	comment = null;
	flight = null;
	flightPName = null;
	person = null;
	personPName = null;
	// The superclass ejbCreate is the only window in which setReservationId may assign the primary
	// key; outside it setReservationId throws IllegalStateException.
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
	    // The bean is the accessor from which the binder reads the key that super.ejbCreate set,
	    // so a null reservationId surfaces here as a naming error.
	    pb.export(connection, this);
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
				+ "ejbCreate method of the bean Reservation");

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
     * The ejbCreate method of the bean class 'Reservation'.
     * 
     */	
    public org.objectweb.jorm.naming.api.PName _ejbCreate (

	java.sql.Timestamp registration, airline.interfaces.FlightLocal parentFlight, airline.interfaces.PersonLocal parentPerson )	
	throws javax.ejb.CreateException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	// Create the bean
	reservationId = null;
	registrationUtc = null;
	comment = null;
	flight = null;
	flightPName = null;
	person = null;
	personPName = null;
	// Same key-assignment window as the other create method: setReservationId only succeeds inside
	// super.ejbCreate.
	setPkAllowed = true;
	super.ejbCreate(registration, parentFlight, parentPerson);
	setPkAllowed = false;
	
	// Store the bean
	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "pb="  + pb);
	Object connection = null;
	try {
	    connection = factory.getConnection(null);
	    // The PName comes from the key chosen in super.ejbCreate, read from this accessor.
	    pb.export(connection, this);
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
				+ "ejbCreate method of the bean Reservation");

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
		




    /**
     *
     * The ejbCreate method of the bean class 'Reservation'.
     * 
     */	
    public org.objectweb.jorm.naming.api.PName _ejbCreate (

	java.sql.Timestamp registration, String reservation_comment, airline.interfaces.FlightLocal parentFlight, airline.interfaces.PersonLocal parentPerson )	
	throws javax.ejb.CreateException
    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	// Create the bean
	reservationId = null;
	registrationUtc = null;
	comment = null;
	flight = null;
	flightPName = null;
	person = null;
	personPName = null;
	// Same key-assignment window as the other create method: setReservationId only succeeds inside
	// super.ejbCreate.
	setPkAllowed = true;
	super.ejbCreate(registration, reservation_comment, parentFlight, parentPerson);
	setPkAllowed = false;
	
	// Store the bean
	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "pb="  + pb);
	Object connection = null;
	try {
	    connection = factory.getConnection(null);
	    // The PName comes from the key chosen in super.ejbCreate, read from this accessor.
	    pb.export(connection, this);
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
				+ "ejbCreate method of the bean Reservation");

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
     * Finder returning all the Reservation beans.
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
		factory.evaluate(17, params);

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
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(airline.interfaces.ReservationPK key)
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
     * Finder on the 'comment' field.
     *
     */	
    public java.util.Collection ejbFindByComment(

	java.lang.String val)	
	throws javax.ejb.FinderException    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	try {
	   // set the parameters
            org.objectweb.medor.filter.lib.BasicParameterOperand[] params
	        = new org.objectweb.medor.filter.lib.BasicParameterOperand[1];
		// The value is passed unchanged, so a null comment is handed to the query as a null
		// parameter.
		params[0] = new org.objectweb.medor.filter.lib.BasicParameterOperand(
			org.objectweb.jorm.type.api.PTypeSpace.STRING,  "?1", val);

	    // evaluate the filter
	    org.objectweb.medor.tuple.api.TupleCollection tc = 
		factory.evaluate(18, params);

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
	   "Problem during the evaluation of the finder method FindByComment", exn);
	    exn.printStackTrace();
	    throw new javax.ejb.FinderException("An error is occured during the "
				+ "evaluation of the FindByComment request:"
				+ exn.getMessage());
	}
    }
		



    /**
     *
     * Finder on the 'registrationUtc' field.
     *
     */	
    public java.util.Collection ejbFindByRegistrationUtc(

	java.sql.Timestamp val)	
	throws javax.ejb.FinderException    {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");

	try {
	   // set the parameters
            org.objectweb.medor.filter.lib.BasicParameterOperand[] params
	        = new org.objectweb.medor.filter.lib.BasicParameterOperand[1];
		// The timestamp is bound as a serialized value, not as a date type.
		params[0] = new org.objectweb.medor.filter.lib.BasicParameterOperand(
			org.objectweb.jorm.type.api.PTypeSpace.SERIALIZED,  "?1", val);

	    // evaluate the filter
	    org.objectweb.medor.tuple.api.TupleCollection tc = 
		factory.evaluate(20, params);

	    // put the result in a Collection
	    java.util.ArrayList res = new java.util.ArrayList();
	    // Empty results give an empty list.
	    if(!tc.isEmpty()){
		do{
		    // Last column index equals the column count.
		    res.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
		} while(tc.next());
	    }

	    return res;

	} catch(org.objectweb.medor.api.MedorException exn) {

	org.objectweb.jonas_ejb.container.TraceEjb.logger.log
	  (org.objectweb.util.monolog.api.BasicLevel.ERROR,
	   "Problem during the evaluation of the finder method FindByRegistrationUtc", exn);
	    exn.printStackTrace();
	    throw new javax.ejb.FinderException("An error is occured during the "
				+ "evaluation of the FindByRegistrationUtc request:"
				+ exn.getMessage());
	}
    }
		






    /* ------------------- EJB METHOD ------------------------- */


    /**
     * Sets the entity context; on the first call, also sets up the
     * factory, then delegates to the super class.
     * @param ctx the entity context of the bean
     */
    public void setEntityContext(javax.ejb.EntityContext ctx) {
	dirty = true;
	setPkAllowed = false;
	ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext) ctx;

	if (factory == null) {
	    factory = (org.objectweb.jonas_ejb.container.jorm.MedorFactory)ejbContext.getEntityFactory();
	}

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
     * Reads the bean from the database,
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

	    // Reading fills the fields through the paSet methods, the flight and person PNames
	    // included.
	    pb.read(connection, this, transaction);
	    pb.unbind();

	    // Cleared only after the read succeeds; on failure the flag keeps its previous value.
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
     * Writes the bean to the database when it has been modified.
     */
    public void ejbStore() {
	if (dirty) {
	    Object connection = null;
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Store the bean");
	    try {
		connection = factory.getConnection(null);

		super.ejbStore();
		org.objectweb.jorm.api.PBinding pb =
		    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();

		pb.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());
		org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "PName="  + pb.getPName());
		pb.write(connection, this);
		pb.unbind();
		dirty = false;
	    } catch (java.lang.Exception exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		    (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		     "Impossible to store", getInnerException(exn));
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
     * Removes the bean from the database, after taking it out of the
     * 'reservations' field of its flight and of its person.
     * @exception RemoveException if the removal fails.
     */
    public void ejbRemove() throws javax.ejb.RemoveException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log
	    (org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	super.ejbRemove();

	// Remove the relations (opposite sides)
	if (getFlight() != null) {
	    ((airline.ejb.JOnASFlightCoherenceHelper) getFlight()).jonasRemoveReservations(
		(airline.ejb.JOnASReservationCoherenceHelper) ejbContext.getEJBLocalObject());
	}
	if (getPerson() != null) {
	    ((airline.ejb.JOnASPersonCoherenceHelper) getPerson()).jonasRemoveReservations(
		(airline.ejb.JOnASReservationCoherenceHelper) ejbContext.getEJBLocalObject());
	}

	// Remove the bean
	org.objectweb.jorm.api.PBinding pb =
	    (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
	Object connection = null;
	try {
	    connection = factory.getConnection(null);
	    org.objectweb.jorm.naming.api.PName primaryKey = (org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey();
	    org.objectweb.jonas_ejb.container.TraceEjb.interp.log
		(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Remove the bean "  + primaryKey);

	    pb.bind(primaryKey);
	    pb.unexport(connection);
	    pb.write(connection, this);
	    pb.unbind();
	    dirty = false;
	} catch (java.lang.Exception exn) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log
		    (org.objectweb.util.monolog.api.BasicLevel.ERROR,
		     "Impossible to remove", getInnerException(exn));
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



	private Object getPObject(org.objectweb.jorm.naming.api.PName pname, boolean isLocal) throws org.objectweb.jorm.api.PException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log
			(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "Search PObject with the pnane:"+pname);

		// Null or null-valued names map to null, not to an exception.
		if ((pname == null) || pname.isNull())
			return null;

		// The entity factory is reached through the name's binder, so the object is looked up in
		// the home of the bean the name belongs to.
		org.objectweb.jonas_ejb.container.JEntityFactory ef = 
			(org.objectweb.jonas_ejb.container.JEntityFactory)((org.objectweb.jorm.naming.api.PBinder)pname.getPNameManager()).getBinderClassMapping();

		// isLocal chooses the local or the remote home.
		if(isLocal)
			return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)ef.getLocalHome()).getPObject(pname);
		else
			return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)ef.getHome()).getPObject(pname);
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