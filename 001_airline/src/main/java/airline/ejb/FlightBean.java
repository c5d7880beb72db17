/*
 * Implements a container-managed flight entity whose persistent fields and reservations link are
 * abstract accessors that the container supplies. Both create paths first draw a new key from a
 * sequence session under the name "flights.flight_id", then copy the name and the departure and
 * arrival times. Value-object getters and setters are declared here for a subclass to implement. A
 * public method wraps a container query for reservations before a date.
 */
package airline.ejb;

import airline.interfaces.FlightLightValue;
import airline.interfaces.FlightLocal;
import airline.interfaces.FlightValue;
import airline.interfaces.SequenceSessionLocal;
import airline.interfaces.SequenceSessionUtil;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Class containing common data access support for the Flight entity.
 */
public abstract class FlightBean 
    implements EntityBean
{


    //--------------------------------------
    // Abstract Accessors Definition.
    //--------------------------------------

    public abstract Integer getFlightId ();

    /**
     * Both create methods set the key through this before any other field, and the value-object
     * setters leave it unchanged.
     */
    public abstract void setFlightId (Integer pFlightId);

    public abstract String getName ();

    public abstract void setName (String pName);

    public abstract Timestamp getDepartureUtc ();

    public abstract void setDepartureUtc (Timestamp pDepartureUtc);

    public abstract Timestamp getArrivalUtc ();

    public abstract void setArrivalUtc (Timestamp pArrivalUtc);

    /**
     * Container-managed relationship collection; the subclass casts each element to
     * ReservationLocal.
     */
    public abstract Collection getReservations ();

    public abstract void setReservations (Collection pReservations);


    //--------------------------------------
    // ejb-ql methods
    //--------------------------------------

    /**
     * Implemented by the container.
     */
    public abstract Collection ejbSelectReservationsBefore (Date date, FlightLocal contextFlightRemote)
        throws FinderException;



    //--------------------------------------
    // Standard methods
    //--------------------------------------

    public Integer ejbCreate (String pName,
                              Timestamp pDepartureUtc,
                              Timestamp pArrivalUtc)
        throws CreateException
    {
        try {
            // A sequence session is created for each insert, and a naming lookup failure is turned
            // into a CreateException carrying only its message, so the caller sees a failed
            // create.
            SequenceSessionLocal _seq = SequenceSessionUtil.getLocalHome().create();
            // The sequence result is turned into text and then into an Integer before it becomes
            // the key.
            setFlightId(new Integer(Integer.toString(_seq.getNextSequenceNumber("flights.flight_id"))));
        } catch (NamingException ex) {
            throw new CreateException(ex.getMessage());
        }

        setName(pName);
        setDepartureUtc(pDepartureUtc);
        setArrivalUtc(pArrivalUtc);

        // A container-managed create returns null, and the container takes the primary key from
        // the flightId field set above.
        return null;
    }

    public void ejbPostCreate (String pName,
                               Timestamp pDepartureUtc,
                               Timestamp pArrivalUtc)
        throws CreateException
    {
    }

    /**
     * Any key the light value holds is never read; a new one is always drawn from the sequence.
     */
    public Integer ejbCreate (FlightLightValue lv)
        throws CreateException
    {
        try {
            SequenceSessionLocal _seq = SequenceSessionUtil.getLocalHome().create();
            setFlightId(new Integer(Integer.toString(_seq.getNextSequenceNumber("flights.flight_id"))));
        } catch (NamingException ex) {
            throw new CreateException(ex.getMessage());
        }

        setName(lv.getName());
        setDepartureUtc(lv.getDepartureUtc());
        setArrivalUtc(lv.getArrivalUtc());

        return null;
    }

    public void ejbPostCreate (FlightLightValue lv)
        throws CreateException
    {
    }


    //--------------------------------------
    // specific bean code (non standard)
    //--------------------------------------

    public abstract FlightLightValue getFlightLightValue ();

    public abstract void setFlightLightValue (FlightLightValue pValue);

    public abstract FlightValue getFlightValue ();

    public abstract void setFlightValue (FlightValue pValue);

    /**
     * Builds a value object holding only the name and the departure and arrival times.
     */
    public FlightValue getValueObject ()
    {
        FlightValue value = new FlightValue();
        value.setName(getName());
        value.setDepartureUtc(getDepartureUtc());
        value.setArrivalUtc(getArrivalUtc());
        return value;
    }

    /**
     * Select methods cannot be called by clients directly, so this public method exposes the query
     * and passes its FinderException through.
     */
    public Collection getReservationsBefore (Date date, FlightLocal contextFlightRemote)
        throws FinderException
    {
        return ejbSelectReservationsBefore(date, contextFlightRemote);
    }

};
