package airline.ejb;

import java.util.Collection;

/**
 * Coherence helper for the reservations side of a flight.
 */
public interface JOnASFlightCoherenceHelper 
{ 
    /**
     * The reservations side of a flight, held as a collection of reservation helpers.
     */
    Collection jonasGetReservations ();
    void jonasSetReservations (Collection lst);
    void jonasAddReservations (JOnASReservationCoherenceHelper handle);
    void jonasRemoveReservations (JOnASReservationCoherenceHelper handle);
}
