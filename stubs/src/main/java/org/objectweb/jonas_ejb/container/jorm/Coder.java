/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.Coder: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/** Turns a bean's primary key into its name (PName) and back. */
public interface Coder {
    PName decode(Object pk) throws PException, UnsupportedOperationException;

    Object encode(PName pn) throws PException, UnsupportedOperationException;
}
