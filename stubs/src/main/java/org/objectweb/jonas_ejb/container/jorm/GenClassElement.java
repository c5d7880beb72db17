/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.GenClassElement: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/** One element of a relation's collection: the local object and its name. */
public class GenClassElement {
    public Object value;
    public PName pname;

    public GenClassElement(Object value, PName pname) {
        this.value = value;
        this.pname = pname;
    }
}
