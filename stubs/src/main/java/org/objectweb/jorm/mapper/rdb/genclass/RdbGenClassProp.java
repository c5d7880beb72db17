/* Stand-in for JORM's org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp: written from the airline module's calls only. */
package org.objectweb.jorm.mapper.rdb.genclass;

public interface RdbGenClassProp {
    void setTableName(String tableName);

    void setColocated(boolean colocated);

    void setColocatedMaster(boolean master);

    void setReadOnly(boolean readOnly);

    void setTypeConverter(Object converter);
}
