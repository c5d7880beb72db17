/* Stand-in for JORM's org.objectweb.jorm.util.api.Loggable: written from the airline module's calls only. */
package org.objectweb.jorm.util.api;

import org.objectweb.util.monolog.api.Logger;

public interface Loggable {
    void setLogger(Logger logger);
}
