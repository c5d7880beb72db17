/* Stand-in for MEDOR's org.objectweb.medor.type.lib.PTypeSpaceMedor: written from the airline module's calls only. */
package org.objectweb.medor.type.lib;

import org.objectweb.jorm.type.api.PType;

public class PTypeSpaceMedor {
    public static final PType PNAME = new PType("pname");
}
