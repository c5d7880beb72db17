/*
 * Covers reservations from several sides. The facade over RMI handles create, finders, update and
 * removal. Local interfaces change the flight and person relations. A flight lists its
 * reservations before a date. The JORM binder is driven through its state transitions.
 * relationKeptOnBothSides changes the relation from the reservation side and from each collection
 * side, and after every step uses listed to check that flight and person report the same
 * reservation ids. The binder case reaches the bean factory through the container that Module
 * holds.
 */
package airline;

import static airline.Module.*;
import static org.junit.jupiter.api.Assertions.*;

import airline.interfaces.*;
import java.util.List;
import java.util.Set;
import javax.ejb.ObjectNotFoundException;
import jorm.ReservationPKBinder;
import jorm.ReservationPKPName;
import org.junit.jupiter.api.Test;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;

class ReservationTest {
    @Test
    void createFindUpdateRemoveOverRmi() throws Exception {
        ReservationFacade rf = reservations();
        ReservationValue a = rf.create(new ReservationLightValue(null, ts(7001), "RT-a"));
        // The next id is not taken yet, so a lookup of it must fail before b is created.
        assertThrows(ObjectNotFoundException.class, () -> rf.findByPrimaryKey(new ReservationPK(a.getReservationId() + 1)));
        Integer b = rf.create(new ReservationLightValue(null, ts(7002), "RT-b")).getReservationId();
        // b then receives exactly that next id.
        assertEquals(a.getReservationId() + 1, b);
        assertEquals(Set.of(a.getReservationId()), ids(rf.findByRegistrationUtc(ts(7001))));
        assertEquals(Set.of(b), ids(rf.findByComment("RT-b")));
        assertTrue(ids(rf.findAll()).containsAll(Set.of(a.getReservationId(), b)));
        assertEquals(List.of(ts(7002), "RT-b"), values(rf.findByPrimaryKey(new ReservationPK(b))));
        assertEquals(List.of(ts(7003), "RT-c"), values(rf.update(new ReservationLightValue(b, ts(7003), "RT-c"))));
        assertTrue(rf.findByComment("RT-b").isEmpty());
        rf.removeEntity(new ReservationLightValue(b, null, null));
        assertEquals(Set.of(a.getReservationId()), ids(rf.findByRegistrationUtc(ts(7001))));
        assertThrows(ObjectNotFoundException.class, () -> rf.findByPrimaryKey(new ReservationPK(b)));
    }

    private static List<Object> values(ReservationValue v) {
        return List.of(v.getRegistrationUtc(), v.getComment());
    }

    @Test
    void relationKeptOnBothSides() throws Exception {
        Integer f1 = flights().create("RT-1", null, null).getFlightId(), f2 = flights().create("RT-2", null, null).getFlightId();
        Integer p1 = persons().create("RT", "One").getPersonId(), p2 = persons().create("RT", "Two").getPersonId();
        FlightLocal fl1 = FlightUtil.getLocalHome().findByPrimaryKey(f1), fl2 = FlightUtil.getLocalHome().findByPrimaryKey(f2);
        PersonLocal pl1 = PersonUtil.getLocalHome().findByPrimaryKey(p1), pl2 = PersonUtil.getLocalHome().findByPrimaryKey(p2);
        ReservationFacade rf = ReservationFacadeUtil.getHome().create();
        // v is created with a comment and w without one; both start linked to fl1 and pl1.
        ReservationValue v = rf.create(ts(8000), "RT-rel", fl1, pl1), w = rf.create(ts(8001), fl1, pl1);
        Set<Integer> vw = Set.of(v.getReservationId(), w.getReservationId()), r = Set.of(v.getReservationId());
        Set<Integer> o = Set.of(w.getReservationId()), none = Set.of();
        assertEquals(List.of(f1, p1, "RT-rel"), List.of(v.getFlight().getFlightId(), v.getPerson().getPersonId(), v.getComment()));
        // Each pair of sets is what one flight and then one person list: f1 and p1 hold both
        // reservations, while f2 and p2 hold none.
        assertEquals(List.of(vw, vw, none, none), listed(f1, p1, f2, p2));

        ReservationLocal rl = ReservationUtil.getLocalHome().findByPrimaryKey(v.getPrimaryKey());
        // Setting the reservation's own side moves v to fl2 and pl2, and the old collections drop
        // it, so o holds only w and r only v.
        rl.setFlight(fl2);
        rl.setPerson(pl2);
        assertEquals(List.of(o, o, r, r), listed(f1, p1, f2, p2));

        // Adding v to the old collections moves it back, and the reservation's own flight and
        // person follow.
        fl1.getReservations().add(rl);
        pl1.getReservations().add(rl);
        assertEquals(List.of(vw, vw, none, none), listed(f1, p1, f2, p2));
        assertEquals(List.of(f1, p1), List.of(rl.getFlight().getFlightId(), rl.getPerson().getPersonId()));

        // Removing v from the collections leaves the reservation with no flight and no person at
        // all.
        fl1.getReservations().remove(rl);
        pl1.getReservations().remove(rl);
        assertEquals(List.of(o, o), listed(f1, p1));
        assertTrue(rl.getFlight() == null && rl.getPerson() == null);

        // Once w is removed, f1 and p1 list nothing, since v was detached already.
        reservations().removeEntity(w);
        assertEquals(List.of(none, none), listed(f1, p1));
    }

    @Test
    void reservationsOfThatFlightBeforeTheDate() throws Exception {
        FlightLocal f = FlightUtil.getLocalHome().create("RT-B1", null, null), g = FlightUtil.getLocalHome().create("RT-B2", null, null);
        PersonLocal p = PersonUtil.getLocalHome().create("RT", "Before");
        ReservationFacade rf = ReservationFacadeUtil.getHome().create();
        ReservationValue early = rf.create(ts(5), f, p);
        rf.create(ts(6), f, p);
        rf.create(ts(9), f, p);
        rf.create(ts(5), g, p);
        assertNull(early.getComment());
        // Only the ts(5) reservation of f qualifies: the ts(6) one is not strictly before the
        // date, and the ts(5) one on g belongs to another flight.
        assertEquals(Set.of(early.getReservationId()), ids(f.getReservationsBefore(ts(6), f)));
    }

    @Test
    void binderUnbindUndoesBindAndForbiddenTransitionsThrow() throws Exception {
        PClassMapping m = (PClassMapping) container.getBeanFactory("Reservation");
        ReservationPKBinder binder = (ReservationPKBinder) m.getPBinder();
        PBindingCtrl pb = (PBindingCtrl) m.createPBinding();
        PName pn = new ReservationPKPName(Integer.valueOf(999001), binder);
        // Bind followed by unbind must bring the status back to 0 and clear the name.
        binder.bind(pn, pb);
        binder.unbind(pb);
        assertEquals(List.of((byte) 0, true), List.of(pb.getStatus(), pb.getPName() == null));
        // With status 3 set directly, bind must throw PExceptionProtocol, keep that status and
        // leave the name unregistered.
        pb.setStatus((byte) 3);
        assertThrows(PExceptionProtocol.class, () -> binder.bind(pn, pb));
        assertEquals(List.of((byte) 3, false), List.of(pb.getStatus(), binder.lookup(pn) != null));
        // With status 5, unbind must throw as well.
        pb.setStatus((byte) 5);
        assertThrows(PExceptionProtocol.class, () -> binder.unbind(pb));
    }
}
