/* Stand-in for JORM's org.objectweb.jorm.genclass.api.FieldDesc: written from the airline module's calls only. */
package org.objectweb.jorm.genclass.api;

/** Describes one field of a generic class (identifier, index or element). */
public interface FieldDesc {
    String getColumnName();
}
