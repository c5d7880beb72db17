/* Stand-in for JORM's org.objectweb.jorm.type.api.PType: written from the airline module's calls only. */
package org.objectweb.jorm.type.api;

/** A persistent type, known by its name. */
public class PType {
    private final String name;

    public PType(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        return o instanceof PType && ((PType) o).name.equals(name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name;
    }
}
