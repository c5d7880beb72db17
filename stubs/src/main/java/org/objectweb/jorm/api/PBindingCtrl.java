/* Stand-in for JORM's org.objectweb.jorm.api.PBindingCtrl: written from the airline module's calls only. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

public interface PBindingCtrl extends PBinding {
    PClassMapping getPClassMapping();

    byte getStatus();

    void setStatus(byte status);

    void setPName(PName pn);
}
