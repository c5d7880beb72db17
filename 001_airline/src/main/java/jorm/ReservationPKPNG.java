/*
 * Interface that gives the reservationId of a name, read with an optional context.
 */
package jorm;

import org.objectweb.jorm.api.PException;

public interface ReservationPKPNG {
 Integer  pnGetReservationId(final Object fpn) throws PException;
}
