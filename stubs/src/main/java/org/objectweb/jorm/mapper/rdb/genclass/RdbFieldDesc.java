/* Stand-in for JORM's org.objectweb.jorm.mapper.rdb.genclass.RdbFieldDesc: written from the airline module's calls only. */
package org.objectweb.jorm.mapper.rdb.genclass;

import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.type.api.PType;

public class RdbFieldDesc implements FieldDesc {
    private final String columnName;

    public RdbFieldDesc(String fieldName, String pnameField, PType type, String columnName, String sqlType) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
