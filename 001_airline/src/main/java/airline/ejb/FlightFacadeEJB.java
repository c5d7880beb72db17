/*
 * Exposes flight entity operations to clients as value objects. Each finder, create and update
 * call looks up the local home, runs the entity operation and turns each resulting FlightLocal
 * into a FlightValue through getFlightValue. That value includes the light values of the flight's
 * reservations. The class keeps no state besides the session context.
 */
package airline.ejb;

import airline.interfaces.FlightLightValue;
import airline.interfaces.FlightLocal;
import airline.interfaces.FlightLocalHome;
import airline.interfaces.FlightUtil;
import airline.interfaces.FlightValue;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.NamingException;

/**
 * Bean implementation class.
 * Facade pattern session wrapper around entity beans.
 */
public abstract class FlightFacadeEJB 
    implements SessionBean
{

    private SessionContext _ctx;

    /**
     * The home is looked up again on every call, and a NamingException goes straight to the
     * caller.
     */
    private FlightLocalHome getLocalHome ()
        throws NamingException 
    {
        return FlightUtil.getLocalHome();
    }


    //--------------------------------------
    // findXXX Methods
    //--------------------------------------

    public Collection findAll ()
        throws FinderException, NamingException 
    { 
        Collection col = getLocalHome().findAll();
        // The list is sized to the finder result, so an empty result yields an empty list.
        Collection ret = new ArrayList(col.size());

        Iterator it = col.iterator ();
        while (it.hasNext ()) {
            // Each element is a full value object, so each flight's reservations are read as well.
            ret.add (((FlightLocal) it.next ()).getFlightValue ());
        }

        return ret;
    }

    public Collection findByName (String pName)
        throws FinderException, NamingException 
    { 
        Collection col = getLocalHome().findByName(pName);
        Collection ret = new ArrayList(col.size());

        Iterator it = col.iterator ();
        while (it.hasNext ()) {
            ret.add (((FlightLocal) it.next ()).getFlightValue ());
        }

        return ret;
    }

    public Collection findByDepartureUtc (Timestamp pDepartureUtc)
        throws FinderException, NamingException 
    { 
        Collection col = getLocalHome().findByDepartureUtc(pDepartureUtc);
        Collection ret = new ArrayList(col.size());

        Iterator it = col.iterator ();
        while (it.hasNext ()) {
            ret.add (((FlightLocal) it.next ()).getFlightValue ());
        }

        return ret;
    }

    public Collection findByArrivalUtc (Timestamp pArrivalUtc)
        throws FinderException, NamingException 
    { 
        Collection col = getLocalHome().findByArrivalUtc(pArrivalUtc);
        Collection ret = new ArrayList(col.size());

        Iterator it = col.iterator ();
        while (it.hasNext ()) {
            ret.add (((FlightLocal) it.next ()).getFlightValue ());
        }

        return ret;
    }

    //--------------------------------------
    // findByPrimaryKey
    //--------------------------------------

    public FlightValue findByPrimaryKey (Integer pk)
        throws FinderException, NamingException 
    { 
        // An unknown key makes the home throw FinderException, which is passed on.
        return (getLocalHome().findByPrimaryKey (pk)).getFlightValue ();
    }

    //--------------------------------------
    // create Methods
    //--------------------------------------

    public FlightValue create (String pName,
                                     Timestamp pDepartureUtc,
                                     Timestamp pArrivalUtc)
        throws CreateException, RemoteException, NamingException 
    { 
        // The entity draws its key from the sequence during creation, so the returned value
        // carries the new id.
        return (getLocalHome().create (pName,
                                       pDepartureUtc,
                                       pArrivalUtc)).getFlightValue ();
    }

    public FlightValue create (FlightLightValue lv)
        throws CreateException, RemoteException, NamingException 
    { 
        // Any id already set in the light value is ignored by the entity's create.
        return (getLocalHome().create (lv)).getFlightValue ();
    }


    //--------------------------------------
    // update Method
    //--------------------------------------

    public FlightValue update (FlightLightValue lv)
        throws RemoteException, FinderException, NamingException 
    { 
        // The entity is found by the light value's key, and only its name and times are written.
        // The returned full value shows the stored state, reservations included.
        FlightLocal local = getLocalHome().findByPrimaryKey (lv.getPrimaryKey ());
        local.setFlightLightValue (lv);
        return local.getFlightValue ();
    }

    public void removeEntity (FlightLightValue lv)
        throws RemoteException, RemoveException, FinderException, NamingException 
    { 
        // Finds and deletes the entity; an unknown key fails with FinderException before any
        // removal.
        getLocalHome().findByPrimaryKey (lv.getPrimaryKey ()).remove ();
    }

    public void ejbCreate ()
        throws CreateException
    { }

    public void setSessionContext (SessionContext ctx)
    { _ctx = ctx; }

};
