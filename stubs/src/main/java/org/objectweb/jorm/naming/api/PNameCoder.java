/* Stand-in for JORM's org.objectweb.jorm.naming.api.PNameCoder: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.type.api.PType;

public interface PNameCoder extends PNameManager {
    PType getPType();

    void setPType(PType pt);
}
