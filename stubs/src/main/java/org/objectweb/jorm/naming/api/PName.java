/* Stand-in for JORM's org.objectweb.jorm.naming.api.PName: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

public interface PName {
    boolean isNull();

    PNameManager getPNameManager();

    Object encodeAbstract() throws PExceptionNaming;

    Object encodeOint() throws PExceptionNaming;
}
