/* Stand-in for MEDOR's org.objectweb.medor.api.MedorException: written from the airline module's calls only. */
package org.objectweb.medor.api;

public class MedorException extends Exception {
    private final Exception nested;

    public MedorException(String m) { super(m); nested = null; }

    public MedorException(Exception e) { super(e.toString(), e); nested = e; }

    public Exception getNestedException() { return nested; }
}
