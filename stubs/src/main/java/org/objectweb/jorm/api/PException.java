/* Stand-in for JORM's org.objectweb.jorm.api.PException: written from the airline module's calls only. */
package org.objectweb.jorm.api;

public class PException extends Exception {
    private final Exception nested;

    public PException(String m) { super(m); nested = null; }

    public PException(Exception e, String m) { super(m == null && e != null ? e.toString() : m, e); nested = e; }

    public Exception getNestedException() { return nested; }
}
