/*
 * Checks the block-allocating sequence session and the GUID generator of every Util class. A new
 * sequence name starts at 10 and hands out consecutive numbers. The Sequence entity stores the
 * start of the current block, which moves from 10 to 20 once ten numbers have been used.
 */
package airline;

import static org.junit.jupiter.api.Assertions.*;

import airline.interfaces.*;
import java.util.List;
import java.util.function.Function;
import javax.ejb.FinderException;
import org.junit.jupiter.api.Test;

class SequenceTest {
    @Test
    void consecutiveIdsInBlocksKeptInTheSequenceEntity() throws Exception {
        // Deploys the module first, because only local homes are used after this.
        Module.deploy();
        SequenceSessionLocal seq = SequenceSessionUtil.getLocalHome().create();
        // No entity exists for the name until the first number is requested.
        assertThrows(FinderException.class, () -> SequenceUtil.getLocalHome().findByPrimaryKey("test.seq"));
        for (int i = 10; i < 20; i++) {
            assertEquals(i, seq.getNextSequenceNumber("test.seq"));
        }
        SequenceLocal block = SequenceUtil.getLocalHome().findByPrimaryKey("test.seq");
        // Incrementing by zero only reads the stored value, which is the first block's start, 10.
        assertEquals(10, block.getValueAfterIncrementingBy(0));
        // A new session after ten numbers starts the next block, and the entity then holds 20.
        assertEquals(20, SequenceSessionUtil.getLocalHome().create().getNextSequenceNumber("test.seq"));
        assertEquals(20, block.getValueAfterIncrementingBy(0));
    }

    @Test
    void guidsAre32HexDigitsAndDiffer() {
        List<Function<Object, String>> utils = List.of(FlightUtil::generateGUID, PersonUtil::generateGUID,
            ReservationUtil::generateGUID, SequenceUtil::generateGUID, SequenceSessionUtil::generateGUID,
            FlightFacadeUtil::generateGUID, PersonFacadeUtil::generateGUID, ReservationFacadeUtil::generateGUID);
        Object o = new Object();
        for (Function<Object, String> util : utils) {
            String a = util.apply(o);
            // Each GUID must be 32 lowercase hex digits, and two calls with the same object must
            // still give different values.
            assertTrue(a.matches("[0-9a-f]{32}"), a);
            assertNotEquals(a, util.apply(o));
        }
    }
}
