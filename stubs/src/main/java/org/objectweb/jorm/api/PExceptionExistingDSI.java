/* Stand-in for JORM's org.objectweb.jorm.api.PExceptionExistingDSI: written from the airline module's calls only. */
package org.objectweb.jorm.api;

public class PExceptionExistingDSI extends PException {
    public PExceptionExistingDSI(String m) { super(m); }
    public PExceptionExistingDSI(Exception e, String m) { super(e, m); }
}
