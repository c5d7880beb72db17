/* Stand-in for JORM's org.objectweb.jorm.api.PAccessor: written from the airline module's calls only. */
package org.objectweb.jorm.api;

public interface PAccessor {
    Object getMemoryInstance();
}
