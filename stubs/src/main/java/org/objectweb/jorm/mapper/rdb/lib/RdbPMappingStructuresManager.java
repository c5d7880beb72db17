/* Stand-in for JORM's org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager: written from the airline module's calls only. */
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.jorm.api.PMappingStructuresManager;

/**
 * Collects the tables and columns that the class mappings declare, and creates the tables that the
 * database lacks.
 */
public class RdbPMappingStructuresManager implements PMappingStructuresManager {
    /** table name -> (column name -> {sql type, "pk" or ""}) */
    private final Map tables = new LinkedHashMap();

    /**
     * @param primaryKey whether the column is (part of) the table's primary key
     */
    public synchronized void addTableColumn(String jormClass, String table, String column, String sqlType,
                                            boolean primaryKey, boolean notNull, boolean owned) {
        Map columns = (Map) tables.get(table);
        if (columns == null) {
            columns = new LinkedHashMap();
            tables.put(table, columns);
        }
        String[] old = (String[]) columns.get(column);
        columns.put(column, new String[] {sqlType, primaryKey || (old != null && old[1].length() > 0) ? "pk" : ""});
    }

    /** No foreign keys are declared, so the order in which the classes come does not matter. */
    public void classDefined(String jormClass) {
    }

    public void addDependency(String jormClass, String dependsOn) {
    }

    /** Creates each declared table that the database does not hold yet. */
    public synchronized void createTables(Connection conn) throws SQLException {
        List existing = new ArrayList();
        ResultSet rs = conn.getMetaData().getTables(null, null, "%", null);
        while (rs.next()) {
            existing.add(rs.getString("TABLE_NAME").toLowerCase());
        }
        rs.close();
        for (Iterator it = tables.entrySet().iterator(); it.hasNext();) {
            Map.Entry table = (Map.Entry) it.next();
            if (existing.contains(((String) table.getKey()).toLowerCase())) {
                continue;
            }
            StringBuffer ddl = new StringBuffer("CREATE TABLE " + table.getKey() + " (");
            StringBuffer pk = new StringBuffer();
            for (Iterator cit = ((Map) table.getValue()).entrySet().iterator(); cit.hasNext();) {
                Map.Entry column = (Map.Entry) cit.next();
                String[] def = (String[]) column.getValue();
                ddl.append(column.getKey()).append(' ').append(def[0]).append(", ");
                if (def[1].length() > 0) {
                    pk.append(pk.length() > 0 ? ", " : "").append(column.getKey());
                }
            }
            ddl.append("PRIMARY KEY (").append(pk).append("))");
            Statement st = conn.createStatement();
            try {
                st.executeUpdate(ddl.toString());
            } finally {
                st.close();
            }
        }
    }
}
