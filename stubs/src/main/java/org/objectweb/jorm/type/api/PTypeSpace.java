/* Stand-in for JORM's org.objectweb.jorm.type.api.PTypeSpace: written from the airline module's calls only. */
package org.objectweb.jorm.type.api;

/** The space of persistent types: the basic ones, and the class and collection types it makes. */
public interface PTypeSpace {
    PType STRING = new PType("string");
    PType SERIALIZED = new PType("serialized");
    PType DATE = new PType("date");
    PType OBJINT = new PType("obj_int");
    PType REFTOP = new PType("reftop");

    PType createPType(String className, String[][] superClasses);

    PType createPType(String[] collectionTypes, String elementClass, String[][] superClasses);
}
