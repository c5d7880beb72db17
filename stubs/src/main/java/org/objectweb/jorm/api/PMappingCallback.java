/* Stand-in for JORM's org.objectweb.jorm.api.PMappingCallback: written from the airline module's calls only. */
package org.objectweb.jorm.api;

/** What a class mapping is initialised with. */
public interface PMappingCallback {
}
