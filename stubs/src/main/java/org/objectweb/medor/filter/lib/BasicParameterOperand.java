/* Stand-in for MEDOR's org.objectweb.medor.filter.lib.BasicParameterOperand: written from the airline module's calls only. */
package org.objectweb.medor.filter.lib;

import org.objectweb.jorm.type.api.PType;

/** A named query parameter ("?1") with its type and value. */
public class BasicParameterOperand {
    private final PType type;
    private final String name;
    private final Object value;

    public BasicParameterOperand(PType type, String name, Object value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getName() { return name; }

    public Object getValue() { return value; }
}
