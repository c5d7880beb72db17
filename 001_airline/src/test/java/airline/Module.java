/*
 * Deploys the module once per test JVM from the static initializer, into a fresh temporary folder
 * under target. Tests reach the remote facades through the RMI registry on localhost port 1199.
 * The settings and the folder are kept, so restart can shut the server down and deploy again over
 * the same data. ids turns flight, person or reservation values and reservation locals into a set
 * of integer ids, and listed gathers the reservation ids that each flight and each person report,
 * so tests compare both sides of a relation as sets.
 */
package airline;

import airline.interfaces.*;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.sql.Timestamp;
import java.util.*;
import org.objectweb.jonas_ejb.container.JContainer;
import org.objectweb.jonas_ejb.container.Server;

/** The module, deployed once per test JVM into a fresh folder; remote facades through the RMI registry. */
final class Module {
    /**
     * Reused by restart, so the data written before a restart is still there afterwards.
     */
    static final File DIR;
    static final Properties SETTINGS = new Properties();
    /**
     * Replaced by each restart; tests reach bean factories through it.
     */
    static JContainer container;

    static {
        try {
            SETTINGS.load(Module.class.getClassLoader().getResourceAsStream("jonas.properties"));
            Files.createDirectories(Path.of("target"));
            // A new folder for each JVM keeps a run from seeing databases left by earlier runs.
            DIR = Files.createTempDirectory(Path.of("target"), "db").toFile();
            container = Server.deploy(DIR, SETTINGS);
        } catch (Exception e) {
            // After this, every later use of the class throws NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Nothing: the first use of this class deploys the module. */
    static void deploy() {
    }

    static void restart() throws Exception {
        Server.shutdown();
        container = Server.deploy(DIR, SETTINGS);
    }

    static Object lookup(String name) throws Exception {
        return LocateRegistry.getRegistry("localhost", 1199).lookup(name);
    }

    static FlightFacade flights() throws Exception {
        return ((FlightFacadeHome) lookup(FlightFacadeHome.JNDI_NAME)).create();
    }

    static PersonFacade persons() throws Exception {
        return ((PersonFacadeHome) lookup(PersonFacadeHome.JNDI_NAME)).create();
    }

    static ReservationFacade reservations() throws Exception {
        return ((ReservationFacadeHome) lookup(ReservationFacadeHome.JNDI_NAME)).create();
    }

    static Timestamp ts(long seconds) {
        // Whole seconds to a Timestamp: ts(1000) is 1,000,000 ms after the epoch.
        return new Timestamp(seconds * 1000);
    }

    /** The ids of flight, person or reservation values or of reservation locals. */
    static Set<Integer> ids(Collection<?> c) {
        Set<Integer> s = new HashSet<>();
        for (Object o : c) {
            // Any other element is cast to ReservationLocal, so an element of an unknown type
            // throws ClassCastException.
            s.add(o instanceof FlightLightValue f ? f.getFlightId() : o instanceof PersonLightValue p ? p.getPersonId()
                : o instanceof ReservationLightValue r ? r.getReservationId() : ((ReservationLocal) o).getReservationId());
        }
        return s;
    }

    static Set<Integer> ids(Object[] a) {
        return ids(Arrays.asList(a));
    }

    /** The reservations that the facades list for each flight, person pair of ids given. */
    static List<Set<Integer>> listed(Integer... flightPerson) throws Exception {
        List<Set<Integer>> l = new ArrayList<>();
        // Arguments come as flight, person pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last person.
        for (int i = 0; i < flightPerson.length; i += 2) {
            l.add(ids(flights().findByPrimaryKey(flightPerson[i]).getReservations()));
            l.add(ids(persons().findByPrimaryKey(flightPerson[i + 1]).getReservations()));
        }
        return l;
    }
}
