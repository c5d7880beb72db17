/* Stand-in for JORM's org.objectweb.jorm.type.api.PExceptionTyping: written from the airline module's calls only. */
package org.objectweb.jorm.type.api;

public class PExceptionTyping extends org.objectweb.jorm.api.PException {
    public PExceptionTyping(String m) { super(m); }
    public PExceptionTyping(Exception e, String m) { super(e, m); }
}
