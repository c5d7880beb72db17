/* Stand-in for JORM's org.objectweb.jorm.api.PExceptionProtocol: written from the airline module's calls only. */
package org.objectweb.jorm.api;

public class PExceptionProtocol extends PException {
    public PExceptionProtocol(String m) { super(m); }
    public PExceptionProtocol(Exception e, String m) { super(e, m); }
}
