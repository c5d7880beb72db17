/* Stand-in for JORM's org.objectweb.jorm.genclass.api.GenClassProp: written from the airline module's calls only. */
package org.objectweb.jorm.genclass.api;

import org.objectweb.jorm.type.api.PType;

public interface GenClassProp {
    void setIdentifierDesc(FieldDesc[] fds);

    void setIndexDesc(FieldDesc[] fds);

    void setElemDesc(FieldDesc[] fds);

    void setPType(PType pt);
}
