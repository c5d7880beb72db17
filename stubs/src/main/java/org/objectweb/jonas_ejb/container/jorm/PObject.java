/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.PObject: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/** A local object that knows its entity's name. */
public interface PObject {
    PName getPName();
}
