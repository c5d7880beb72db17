/*
 * Drives the flight facade over RMI: creates flights with both create forms, finds them by name,
 * departure, arrival, key and all, then updates, removes and looks up unknown ids. Ids come from
 * the "flights.flight_id" sequence, so back-to-back creates give consecutive ids. The next number
 * the sequence returns then follows the last flight id. Names carry an FT- prefix, so the finders
 * match only rows made here in the shared database.
 */
package airline;

import static airline.Module.*;
import static org.junit.jupiter.api.Assertions.*;

import airline.interfaces.*;
import java.util.List;
import java.util.Set;
import javax.ejb.ObjectNotFoundException;
import org.junit.jupiter.api.Test;

class FlightTest {
    @Test
    void createAndFindOverRmi() throws Exception {
        FlightFacade ff = flights();
        FlightValue a = ff.create("FT-A", ts(1000), ts(2000));
        // Departure and arrival are the reverse of a's, so a lookup by arrival 1000 finds b only
        // and a lookup by departure 1000 finds a only.
        FlightValue b = ff.create(new FlightLightValue(null, "FT-B", ts(2000), ts(1000)));
        assertEquals(a.getFlightId() + 1, b.getFlightId());
        // A new sequence session returns one past b, which shows that the facade draws ids from
        // this same named sequence.
        assertEquals(b.getFlightId() + 1, SequenceSessionUtil.getLocalHome().create().getNextSequenceNumber("flights.flight_id"));
        assertEquals(Set.of(a.getFlightId()), ids(ff.findByName("FT-A")));
        assertEquals(Set.of(a.getFlightId()), ids(ff.findByDepartureUtc(ts(1000))));
        assertEquals(Set.of(b.getFlightId()), ids(ff.findByArrivalUtc(ts(1000))));
        assertTrue(ids(ff.findAll()).containsAll(Set.of(a.getFlightId(), b.getFlightId())));
        FlightValue got = ff.findByPrimaryKey(b.getFlightId());
        assertEquals(List.of("FT-B", ts(2000), ts(1000)), List.of(got.getName(), got.getDepartureUtc(), got.getArrivalUtc()));
    }

    @Test
    void updateRemoveAndUnknownId() throws Exception {
        FlightFacade ff = flights();
        Integer id = ff.create("FT-U", ts(3000), ts(3001)).getFlightId();
        FlightValue u = ff.update(new FlightLightValue(id, "FT-V", ts(3002), ts(3003)));
        assertEquals(List.of("FT-V", ts(3002), ts(3003)), List.of(u.getName(), u.getDepartureUtc(), u.getArrivalUtc()));
        assertTrue(ff.findByName("FT-U").isEmpty());
        assertEquals(Set.of(id), ids(ff.findByDepartureUtc(ts(3002))));
        // Removal needs only the id; the other fields may be null.
        ff.removeEntity(new FlightLightValue(id, null, null, null));
        assertFalse(ids(ff.findAll()).contains(id));
        assertThrows(ObjectNotFoundException.class, () -> ff.findByPrimaryKey(id));
        // An id that no create here returned must also give ObjectNotFoundException.
        assertThrows(ObjectNotFoundException.class, () -> ff.findByPrimaryKey(-1));
    }
}
