/*
 * Creates a flight, a person and a reservation through three remote facades, printing each result,
 * then lists every record each facade holds. Each facade comes from its Util class's home through
 * create(), and the flight is created before it is looked up by name and by departure time.
 * Everything any call throws leaves main uncaught.
 */
package airline.client;

import airline.interfaces.FlightFacade;
import airline.interfaces.FlightFacadeUtil;
import airline.interfaces.FlightValue;
import airline.interfaces.PersonFacade;
import airline.interfaces.PersonFacadeUtil;
import airline.interfaces.PersonValue;
import airline.interfaces.ReservationFacade;
import airline.interfaces.ReservationFacadeUtil;
import airline.interfaces.ReservationLightValue;

import java.sql.Timestamp;

/**
 * Example client: run in its own JVM while the server runs. It reaches the remote facades
 * through the naming of jndi.properties (the server's RMI registry) and prints what they answer.
 */
public class ClientExample {

    public static void main(String[] args) throws Exception {
        FlightFacade flights = FlightFacadeUtil.getHome().create();
        // Kept in a variable so the departure lookup below uses exactly the value the flight was
        // created with.
        Timestamp departure = Timestamp.valueOf("2026-12-24 08:00:00");
        FlightValue flight = flights.create("LH 400", departure, Timestamp.valueOf("2026-12-24 16:30:00"));
        System.out.println("created flight " + flight);
        System.out.println("flights named LH 400: " + flights.findByName("LH 400"));
        System.out.println("flights departing " + departure + ": " + flights.findByDepartureUtc(departure));

        PersonFacade persons = PersonFacadeUtil.getHome().create();
        PersonValue person = persons.create("Ada", "Lovelace");
        System.out.println("created person " + person);

        ReservationFacade reservations = ReservationFacadeUtil.getHome().create();
        // The timestamp is the client's own clock at call time, not the server's.
        System.out.println("created reservation " + reservations.create(
            new ReservationLightValue(null, new Timestamp(System.currentTimeMillis()), "window seat")));
        // Listed last, so the output includes the records this run just created along with any
        // stored before.
        System.out.println("all flights: " + flights.findAll());
        System.out.println("all persons: " + persons.findAll());
        System.out.println("all reservations: " + reservations.findAll());
    }
}
