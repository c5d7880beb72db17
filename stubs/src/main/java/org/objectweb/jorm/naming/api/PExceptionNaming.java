/* Stand-in for JORM's org.objectweb.jorm.naming.api.PExceptionNaming: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

public class PExceptionNaming extends org.objectweb.jorm.api.PException {
    public PExceptionNaming(String m) { super(m); }
    public PExceptionNaming(Exception e, String m) { super(e, m); }
}
