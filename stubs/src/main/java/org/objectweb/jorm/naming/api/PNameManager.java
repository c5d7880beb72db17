/* Stand-in for JORM's org.objectweb.jorm.naming.api.PNameManager: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

public interface PNameManager {
    /** The name that stands for the null reference. */
    PName getNull();
}
