/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.TraceEjb: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import org.objectweb.util.monolog.Monolog;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * The container's loggers. They log errors only, unless the system property jonas.trace names
 * another level (DEBUG, INFO, WARN).
 */
public class TraceEjb {
    public static final Logger interp;
    public static final Logger coherence;
    public static final Logger logger;

    static {
        LoggerFactory lf = Monolog.initialize();
        interp = lf.getLogger("org.objectweb.jonas_ejb.interp");
        coherence = lf.getLogger("org.objectweb.jonas_ejb.coherence");
        logger = lf.getLogger("org.objectweb.jonas_ejb");
        String level = System.getProperty("jonas.trace", "ERROR");
        int l = level.equals("DEBUG") ? BasicLevel.DEBUG : level.equals("INFO") ? BasicLevel.INFO
            : level.equals("WARN") ? BasicLevel.WARN : BasicLevel.ERROR;
        interp.setIntLevel(l);
        coherence.setIntLevel(l);
        logger.setIntLevel(l);
    }
}
