/*
 * Creates a flight, a person and a linked reservation, restarts the server over the same data
 * folder, and checks that all three come back with their fields and links. Flight ids are handed
 * out in blocks of ten, whose start the sequence entity records. After a restart the next flight
 * id is the start of the following block, so numbers cached only in memory are skipped and never
 * reused.
 */
package airline;

import static airline.Module.*;
import static org.junit.jupiter.api.Assertions.*;

import airline.interfaces.*;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class ServerTest {
    @Test
    void restartKeepsTheDataAndIdsGoOnPastTheLastBlock() throws Exception {
        Integer f = flights().create("ST-1", ts(11), ts(12)).getFlightId();
        Integer p = persons().create("ST", "Kept").getPersonId();
        Integer r = ReservationFacadeUtil.getHome().create().create(ts(13), "ST-kept",
            FlightUtil.getLocalHome().findByPrimaryKey(f), PersonUtil.getLocalHome().findByPrimaryKey(p)).getReservationId();
        int block = SequenceUtil.getLocalHome().findByPrimaryKey("flights.flight_id").getValueAfterIncrementingBy(0);
        // The new flight id must lie inside the block whose start is stored.
        assertTrue(f >= block && f < block + 10);

        restart();
        FlightValue fv = flights().findByPrimaryKey(f);
        assertEquals(List.of("ST-1", ts(11), ts(12)), List.of(fv.getName(), fv.getDepartureUtc(), fv.getArrivalUtc()));
        assertEquals(List.of(Set.of(r), Set.of(r)), listed(f, p));
        ReservationValue rv = reservations().findByPrimaryKey(new ReservationPK(r));
        assertEquals(List.of(ts(13), "ST-kept", f, p),
            List.of(rv.getRegistrationUtc(), rv.getComment(), rv.getFlight().getFlightId(), rv.getPerson().getPersonId()));
        assertEquals(block + 10, flights().create("ST-2", null, null).getFlightId());
    }
}
