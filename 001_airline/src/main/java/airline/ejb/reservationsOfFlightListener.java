package airline.ejb;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Listener of one member of the collection of coherence ejb-element gc=1
 */
class reservationsOfFlightListener implements GenClassListener {

    /**
     * reference to the bean
     */
    private JOnASFlightBean bean = null;

    /**
     * Constructor
     * @param bean the reference the bean
     */
    protected reservationsOfFlightListener(JOnASFlightBean bean) {
        this.bean = bean;
    }

    /**
     * An object is added to the collection
     * @param gce the object added to the collection
     */
    public void gcAdd(GenClassElement gce) {
        // Runs when a reservation joins this flight's reservations. Its previous flight is read
        // and detached first, so the reservation never sits in two flights' collections. Only then
        // is its flight field pointed at this bean.
        TraceEjb.coherence.log(BasicLevel.DEBUG,
                               "gce.value=" + gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG,
                               "gce.pname=" + gce.pname);

        // Read the old cmr field value (of the opposite side)
        JOnASFlightCoherenceHelper old = 
            ((JOnASReservationCoherenceHelper) gce.value).jonasGetFlight();
        // Remove the old relation with the object
        if (old != null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG,
                      "remove the old relation with the element (" 
                      + old + ")");
            // Must run before jonasSetFlight, which overwrites the value read as old.
            old.jonasRemoveReservations((JOnASReservationCoherenceHelper)gce.value);
        }
        // Assign the opposite cmr field
        TraceEjb.coherence.log(BasicLevel.DEBUG,
                      "Assign the opposite cmr field(set this)");
        ((JOnASReservationCoherenceHelper) gce.value)
            .jonasSetFlight(((JOnASFlightCoherenceHelper) bean.ejbContext
                            .getEJBLocalObject()));

        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

    /**
     * An object is removed from the collection
     * @param gce the object removed from the collection
     * @param offline true if the operation comes from the container me as the
     *        collection (rollback occurs, home.remove)
     */
    public void gcRemove(GenClassElement gce, boolean offline) {
        // Clears the reservation's flight reference. The offline flag is not consulted, so the
        // same happens on rollback or home removal.
        TraceEjb.coherence.log(BasicLevel.DEBUG,
                       "gce.value=" + gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG,
                       "gce.pname=" + gce.pname);

        ((JOnASReservationCoherenceHelper)gce.value).jonasSetFlight(null);

        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

}
