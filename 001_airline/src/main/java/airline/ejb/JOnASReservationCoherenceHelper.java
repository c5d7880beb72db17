package airline.ejb;

/**
 * Coherence helper for the flight and person sides of a reservation.
 */
public interface JOnASReservationCoherenceHelper 
{ 
    /**
     * Each reservation points back to one flight and one person, the other ends of the two links.
     */
    JOnASFlightCoherenceHelper jonasGetFlight ();
    void jonasSetFlight (JOnASFlightCoherenceHelper handle);
    JOnASPersonCoherenceHelper jonasGetPerson ();
    void jonasSetPerson (JOnASPersonCoherenceHelper handle);
}
