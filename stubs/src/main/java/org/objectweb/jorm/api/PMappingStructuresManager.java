/* Stand-in for JORM's org.objectweb.jorm.api.PMappingStructuresManager: written from the airline module's calls only. */
package org.objectweb.jorm.api;

/** Collects the data structures (tables) that the class mappings declare. */
public interface PMappingStructuresManager {
}
