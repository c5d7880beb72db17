/* Stand-in for JOnAS' org.objectweb.jonas_ejb.lib.JavaType: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.lib;

public class JavaType {
    /** The value as an object: a key value is already one, so it is handed back as it is. */
    public static Object toObject(Object value) {
        return value;
    }
}
