/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.PObjectHome: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/** A local home that hands out the local object of a name. */
public interface PObjectHome {
    PObject getPObject(PName pn);
}
