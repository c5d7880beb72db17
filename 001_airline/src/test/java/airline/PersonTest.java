/*
 * Drives the person facade over RMI: both create forms, the finders by first name, last name, both
 * names and all, then update, removal and unknown keys. Names carry a PT- prefix, so the finders
 * over the shared database match only rows made here.
 */
package airline;

import static airline.Module.*;
import static org.junit.jupiter.api.Assertions.*;

import airline.interfaces.*;
import java.util.List;
import java.util.Set;
import javax.ejb.ObjectNotFoundException;
import org.junit.jupiter.api.Test;

class PersonTest {
    @Test
    void createAndFindOverRmi() throws Exception {
        PersonFacade pf = persons();
        Integer a = pf.create("PT-Ada", "PT-Lovelace").getPersonId();
        Integer b = pf.create(new PersonLightValue(null, "PT-Ada", "PT-Byron")).getPersonId();
        // Ids come from a sequence, so two back-to-back creates differ by exactly one.
        assertEquals(a + 1, b);
        assertEquals(Set.of(a, b), ids(pf.findByFirstName("PT-Ada")));
        assertEquals(Set.of(b), ids(pf.findByLastName("PT-Byron")));
        assertEquals(Set.of(a), ids(pf.findByFirstNameAndLastName("PT-Ada", "PT-Lovelace")));
        // Swapping first and last names must match nothing, which shows that each finder parameter
        // is compared with its own column.
        assertTrue(pf.findByFirstNameAndLastName("PT-Lovelace", "PT-Ada").isEmpty());
        assertTrue(ids(pf.findAll()).containsAll(Set.of(a, b)));
        PersonValue got = pf.findByPrimaryKey(b);
        assertEquals(List.of("PT-Ada", "PT-Byron"), List.of(got.getFirstName(), got.getLastName()));
    }

    @Test
    void updateRemoveAndUnknownId() throws Exception {
        PersonFacade pf = persons();
        Integer id = pf.create("PT-Old", "PT-Name").getPersonId();
        PersonValue u = pf.update(new PersonLightValue(id, "PT-New", "PT-Other"));
        assertEquals(List.of("PT-New", "PT-Other"), List.of(u.getFirstName(), u.getLastName()));
        // The update must rewrite both names, so the old first name no longer matches.
        assertEquals(Set.of(id), ids(pf.findByLastName("PT-Other")));
        assertTrue(pf.findByFirstName("PT-Old").isEmpty());
        pf.removeEntity(new PersonLightValue(id, null, null));
        assertFalse(ids(pf.findAll()).contains(id));
        assertThrows(ObjectNotFoundException.class, () -> pf.findByPrimaryKey(id));
        assertThrows(ObjectNotFoundException.class, () -> pf.findByPrimaryKey(-1));
    }
}
