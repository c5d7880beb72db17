/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.GenClassListener: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

/** Hears the elements added to and removed from a relation's collection. */
public interface GenClassListener {
    void gcAdd(GenClassElement gce);

    /** @param offline true when the container removes it (the owner is removed) */
    void gcRemove(GenClassElement gce, boolean offline);
}
