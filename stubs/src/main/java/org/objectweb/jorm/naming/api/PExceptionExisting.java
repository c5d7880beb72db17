/* Stand-in for JORM's org.objectweb.jorm.naming.api.PExceptionExisting: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

public class PExceptionExisting extends PExceptionNaming {
    public PExceptionExisting(String m) { super(m); }
    public PExceptionExisting(Exception e, String m) { super(e, m); }
}
