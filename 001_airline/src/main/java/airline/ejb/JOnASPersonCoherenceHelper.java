package airline.ejb;

import java.util.Collection;

/**
 * Coherence helper for the reservations side of a person.
 */
public interface JOnASPersonCoherenceHelper 
{ 
    /**
     * The reservations side of a person, mirroring the flight helper.
     */
    Collection jonasGetReservations ();
    void jonasSetReservations (Collection lst);
    void jonasAddReservations (JOnASReservationCoherenceHelper handle);
    void jonasRemoveReservations (JOnASReservationCoherenceHelper handle);
}
