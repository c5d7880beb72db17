/* Stand-in for JORM's org.objectweb.jorm.api.PExceptionIO: written from the airline module's calls only. */
package org.objectweb.jorm.api;

public class PExceptionIO extends PException {
    public PExceptionIO(String m) { super(m); }
    public PExceptionIO(Exception e, String m) { super(e, m); }
    public PExceptionIO(Exception e) { super(e, null); }
}
