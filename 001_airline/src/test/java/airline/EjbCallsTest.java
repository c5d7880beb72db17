/*
 * Checks, for each of the three facade homes, the generic EJBHome and EJBObject calls made through
 * the RMI registry: metadata, handles, identity, removal by key and by handle, and calls on
 * removed objects. The home is looked up under the interface's JNDI_NAME constant, which is read
 * by reflection. Beans are made through a reflective call to the home's no-argument create.
 */
package airline;

import static org.junit.jupiter.api.Assertions.*;

import airline.interfaces.*;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.time.Duration;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The EJBHome and EJBObject calls that each facade's _Stub and _Skel carry over RMI. */
class EjbCallsTest {
    @ParameterizedTest
    @ValueSource(classes = {FlightFacadeHome.class, PersonFacadeHome.class, ReservationFacadeHome.class})
    void homeAndObjectCallsOverRmi(Class<?> itf) throws Exception {
        EJBHome home = (EJBHome) Module.lookup((String) itf.getField("JNDI_NAME").get(null));
        EJBMetaData md = home.getEJBMetaData();
        assertEquals(itf, md.getHomeInterfaceClass());
        assertTrue(md.isSession() && md.isStatelessSession());
        assertEquals(home, home.getHomeHandle().getEJBHome());

        EJBObject a = create(home), b = create(home);
        assertEquals(home, a.getEJBHome());
        assertEquals(a, a.getHandle().getEJBObject());
        // Two stateless session objects from one home count as identical, while one from another
        // facade does not: the flight home is compared against a person facade, every other home
        // against a flight facade.
        assertTrue(a.isIdentical(b));
        assertFalse(a.isIdentical(itf == FlightFacadeHome.class ? Module.persons() : Module.flights()));
        // A session object has no primary key, so both asking for it and removing by key must
        // throw.
        assertThrows(RemoteException.class, a::getPrimaryKey);
        assertThrows(RemoveException.class, () -> home.remove("x"));

        a.remove();
        assertThrows(NoSuchObjectException.class, a::getEJBHome);
        assertTrue(b.isIdentical(create(home)));
        // Bounded to 20 seconds, so a hang fails this case instead of stalling the whole run.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> home.remove(b.getHandle()));
        assertThrows(NoSuchObjectException.class, b::getEJBHome);
    }

    private static EJBObject create(EJBHome home) throws Exception {
        return (EJBObject) home.getClass().getMethod("create").invoke(home);
    }
}
