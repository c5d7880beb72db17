/* Stand-in for JORM's generic class mapping (rdb mapper): written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.util.monolog.api.Logger;

/**
 * The mapping of a relation's collection (a generic class) onto a table: the rows whose
 * identifier column holds the owner's key; the element column holds the element's key.
 */
public class GenClassMapping implements PClassMapping, GenClassProp, RdbGenClassProp, Loggable {
    private final String className;
    private final PClassMapping elementMapping;
    private String table;
    private String identifierColumn;
    private String elementColumn;
    private Logger logger;

    /**
     * @param className the owner's class and field, as "jorm.Person.reservations"
     * @param elementMapping the mapping of the element class
     */
    public GenClassMapping(String className, PClassMapping elementMapping) {
        this.className = className;
        this.elementMapping = elementMapping;
    }

    public void setIdentifierDesc(FieldDesc[] fds) {
        identifierColumn = fds[0].getColumnName();
    }

    public void setIndexDesc(FieldDesc[] fds) {
    }

    /** The last element field is the one stored: the key of the element. */
    public void setElemDesc(FieldDesc[] fds) {
        elementColumn = fds[fds.length - 1].getColumnName();
    }

    public void setPType(PType pt) {
    }

    public void setTableName(String table) {
        this.table = table;
    }

    public void setColocated(boolean colocated) {
    }

    public void setColocatedMaster(boolean master) {
    }

    public void setReadOnly(boolean readOnly) {
    }

    public void setTypeConverter(Object converter) {
    }

    public void init(PMappingCallback mapper, MetaObject moc) {
    }

    public String getClassName() {
        return className;
    }

    public PBinder getPBinder() {
        return null;
    }

    public void setPBinder(PBinder pb) {
    }

    /** The binding of one collection: it follows the name of the collection it is bound to. */
    public PBinding createPBinding() {
        return new Binding();
    }

    public Iterator getPNameIterator(Object conn) throws PException {
        throw new UnsupportedOperationException("A generic class is reached through its owner");
    }

    public void configureRefFields(ReferenceConfigurator rc) {
    }

    /**
     * @param owner the name of the collection, which is the name of its owner
     * @return the names of the elements
     */
    public List readElements(Object conn, PName owner) throws PException {
        List names = new ArrayList();
        try {
            PreparedStatement ps = ((Connection) conn).prepareStatement(
                "SELECT " + elementColumn + " FROM " + table + " WHERE " + identifierColumn + " = ?");
            try {
                ps.setObject(1, ((PBinder) owner.getPNameManager()).encodeOint(owner));
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    names.add(elementMapping.getPBinder().decodeOint(Integer.valueOf(rs.getInt(1))));
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e);
        }
        return names;
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /** Stands for one collection; the Set reads and writes its elements. */
    class Binding implements PBindingCtrl {
        private PName pname;
        private byte status;

        public void init(PClassMapping pcm) {
        }

        public PClassMapping getPClassMapping() {
            return GenClassMapping.this;
        }

        public PName export(Object conn, Object key) throws PException {
            throw new UnsupportedOperationException("A collection is exported by its naming context");
        }

        public void unexport(Object conn) {
            status = 3;
        }

        public void bind(PName pn) {
            pname = pn;
            status = 1;
        }

        public void unbind() {
            pname = null;
            status = 0;
        }

        public PName getPName() {
            return pname;
        }

        public void setPName(PName pn) {
            pname = pn;
        }

        public byte getStatus() {
            return status;
        }

        public void setStatus(byte status) {
            this.status = status;
        }

        public boolean exist(Object conn) {
            return pname != null;
        }

        public void read(Object conn, org.objectweb.jorm.api.PAccessor pa, Object tx) {
            throw new UnsupportedOperationException("The Set reads the collection");
        }

        public void write(Object conn, org.objectweb.jorm.api.PAccessor pa) {
            throw new UnsupportedOperationException("The Set writes the collection");
        }
    }
}
