/* Stand-in for JORM's org.objectweb.jorm.naming.api.PExceptionCoder: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

public class PExceptionCoder extends PExceptionNaming {
    public PExceptionCoder(String m) { super(m); }
    public PExceptionCoder(Exception e, String m) { super(e, m); }
}
