/* Stand-in for JORM's org.objectweb.jorm.api.ConnectionHolder: written from the airline module's calls only. */
package org.objectweb.jorm.api;

public interface ConnectionHolder {
    Object getCHConnection();
}
