/* Stand-in for JORM's org.objectweb.jorm.api.PStateGraph: written from the airline module's calls only. */
package org.objectweb.jorm.api;

/**
 * The life cycle of a PBinding. Status: 0 not bound, 1 bound to a stored object, 2 exported (new,
 * inserted at the next write), 3 unexported (deleted at the next write). Actions: 1 bind,
 * 2 unbind, 3 export, 4 unexport. 5 is the answer to a forbidden transition.
 */
public class PStateGraph {
    public static final byte FORBIDDEN = 5;

    private static final byte[][] NEXT = {
        // bind, unbind, export, unexport
        {1, 0, 2, 5}, // 0 not bound
        {1, 0, 5, 3}, // 1 bound
        {2, 0, 5, 0}, // 2 exported
        {5, 0, 5, 5}, // 3 unexported
    };

    public static byte nextStatePBinding(byte status, byte action) {
        if (status < 0 || status >= NEXT.length || action < 1 || action > 4) {
            return FORBIDDEN;
        }
        return NEXT[status][action - 1];
    }
}
