/* Stand-in for MEDOR's org.objectweb.medor.filter.lib.BasicParameterOperand: written from the airline module's calls only. */
package org.objectweb.medor.filter.lib;

import org.objectweb.jorm.type.api.PType;

/** A named query parameter ("?1") and its value; the evaluation compares values, not types. */
public class BasicParameterOperand {
    private final String name;
    private final Object value;

    public BasicParameterOperand(PType type, String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public Object getValue() { return value; }
}
