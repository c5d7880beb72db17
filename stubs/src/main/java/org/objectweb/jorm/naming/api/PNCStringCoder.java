/* Stand-in for JORM's org.objectweb.jorm.naming.api.PNCStringCoder: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

/** Codes the fields of a name into one string and back. */
public interface PNCStringCoder {
    void putOint(Integer value) throws PExceptionCoder;

    String getStringCode() throws PExceptionCoder;

    Integer getOint() throws PException;
}
