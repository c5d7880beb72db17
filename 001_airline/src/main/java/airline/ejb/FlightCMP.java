/*
 * Adds lifecycle callbacks, upkeep of the reservations relationship and conversion between the
 * persistent fields and the FlightValue and FlightLightValue transfer objects. getFlightValue
 * reads the fields and walks the reservations collection, while setFlightValue writes the fields
 * and applies the value's added and removed reservation lists. Those lists go through
 * addReservation and removeReservation, which look up each reservation entity by its key. The two
 * cached value fields are rebuilt on every get and cleared on passivation.
 */
package airline.ejb;

import airline.interfaces.FlightLightValue;
import airline.interfaces.FlightValue;
import airline.interfaces.ReservationLightValue;
import airline.interfaces.ReservationLocal;
import airline.interfaces.ReservationPK;
import airline.interfaces.ReservationUtil;

import java.sql.Timestamp;
import java.util.Iterator;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

/**
 * This class contains data access methods (Setter / Getter).
 *
 */
public abstract class FlightCMP 
    extends    FlightBean
    implements EntityBean
{


    //--------------------------------------
    // EntityBean interface methods
    //--------------------------------------

    public void ejbLoad ()
    {
    }

    public void ejbStore ()
    {
    }

    public void ejbActivate ()
    {
    }

    public void ejbPassivate ()
    {
        // Drops the last built value objects so that a pooled instance keeps nothing from the
        // identity it served.
        _FlightValue = null;
        _FlightLightValue = null;
    }

    public void setEntityContext (EntityContext pCtx)
    {
    }

    public void unsetEntityContext ()
    {
    }

    public void ejbRemove ()
        throws RemoveException
    {
    }


    //--------------------------------------
    // Collections management code.
    //--------------------------------------

    public void addReservation (ReservationLightValue plv)
        throws FinderException 
    { 
        try { 
            // A missing reservation makes the lookup throw FinderException, which reaches the
            // caller as is; any other failure, such as a naming error, is wrapped in an
            // EJBException.
            ReservationPK pk = new ReservationPK (plv.getReservationId ());
            ReservationLocal local = ReservationUtil.getLocalHome().findByPrimaryKey(pk);
            // Adding the entity to the relationship collection is what makes the container store
            // the link.
            getReservations().add(local);
        } catch (Exception ex) { 
            if (ex instanceof FinderException) throw (FinderException) ex; 
            throw new EJBException (ex); 
        } 
    }

    public void removeReservation (ReservationLightValue plv)
        throws RemoveException
    { 
                try { 
            // Only RemoveException is rethrown, so a FinderException for an unknown reservation
            // reaches the caller as an EJBException.
            ReservationPK pk = new ReservationPK (plv.getReservationId ());
            ReservationLocal local = ReservationUtil.getLocalHome().findByPrimaryKey(pk);
            // Removing an entity that is not in the collection changes nothing.
            getReservations().remove(local);
        } catch (Exception ex) { 
            if (ex instanceof RemoveException) throw (RemoveException) ex; 
            throw new EJBException (ex); 
        } 
    }


    //--------------------------------------
    // Value Object pattern
    //--------------------------------------

    private FlightValue _FlightValue = null;
    private FlightLightValue _FlightLightValue = null;

    public FlightValue getFlightValue ()
    {
        // A new object is built on every call, so the field holds only the latest result.
        _FlightValue = new FlightValue ();
        try {
            _FlightValue.setFlightId(getFlightId());
            _FlightValue.setName(getName());
            _FlightValue.setDepartureUtc(getDepartureUtc());
            _FlightValue.setArrivalUtc(getArrivalUtc());

            // First clear all existing links of the LV with contextual entities.
            _FlightValue.clearReservations();
            // then add all existing related entities in the map
            Iterator it = getReservations().iterator();
            while (it.hasNext()) { 
                // Each reservation is stored as its light value, so the returned object holds no
                // entity references.
                _FlightValue.addReservation(((ReservationLocal)it.next()).getReservationLightValue());
            }
            _FlightValue.cleanReservation();
        } catch (Exception ex) { 
            // A failure while walking the reservations also ends up here.
            throw new EJBException (ex); 
        } 
        return _FlightValue;
    }

    public FlightLightValue getFlightLightValue ()
    {
        _FlightLightValue = new FlightLightValue ();
        try {
            _FlightLightValue.setFlightId(getFlightId());
            _FlightLightValue.setName(getName());
            _FlightLightValue.setDepartureUtc(getDepartureUtc());
            _FlightLightValue.setArrivalUtc(getArrivalUtc());
        } catch (Exception ex) { 
            throw new EJBException (ex); 
        } 
        return _FlightLightValue;
    }

    public void setFlightValue (FlightValue pValue)
    {
        try {
            // The key is not copied, so the entity keeps its identity whatever id the value holds.
            setName(pValue.getName());
            setDepartureUtc(pValue.getDepartureUtc());
            setArrivalUtc(pValue.getArrivalUtc());

            Iterator _iter;

            // Add related entities.
            _iter = pValue.getAddedReservations().iterator();
            while (_iter.hasNext()) {
                this.addReservation((ReservationLightValue)_iter.next());
            }
            // remove related entities.
            _iter = pValue.getRemovedReservations().iterator();
            while (_iter.hasNext()) {
                this.removeReservation((ReservationLightValue)_iter.next());
            }
        } catch (Exception ex) {
            throw new EJBException(ex);
        }
    }

    public void setFlightLightValue (FlightLightValue pValue)
    {
        try {
            // Only the three scalar fields change; the reservations link is left as it is.
            setName(pValue.getName());
            setDepartureUtc(pValue.getDepartureUtc());
            setArrivalUtc(pValue.getArrivalUtc());
        } catch (Exception ex) {
            throw new EJBException(ex);
        }
    }



    //--------------------------------------
    // Abstract Accessors Definition.
    //--------------------------------------

    public abstract Integer getFlightId ();

    public abstract void setFlightId (Integer pFlightId);

    public abstract String getName ();

    public abstract void setName (String pName);

    public abstract Timestamp getDepartureUtc ();

    public abstract void setDepartureUtc (Timestamp pDepartureUtc);

    public abstract Timestamp getArrivalUtc ();

    public abstract void setArrivalUtc (Timestamp pArrivalUtc);

};
