/* Stand-in for JORM's rdb PBinding base (and JOnAS' entity switch behind it): written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.SQLException;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;

/**
 * The switch of one entity, and the binding of its row: the binder names it (bind, export) and
 * sets its status; write inserts, updates or deletes the row as the status says. A subclass
 * holds the bean's SQL.
 */
public abstract class RdbEntityBinding extends JEntitySwitch implements PBindingCtrl {
    protected PClassMapping mapping;
    protected PBinder binder;
    private PName pname;
    private byte status;

    public void init(PClassMapping pcm) throws PException {
        mapping = pcm;
        binder = pcm.getPBinder();
        setFactory((JEntityFactory) pcm);
    }

    public PClassMapping getPClassMapping() {
        return mapping;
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

    public void bind(PName pn) throws PException {
        binder.bind(pn, this);
    }

    public void unbind() throws PException {
        binder.unbind(this);
    }

    public PName export(Object conn, Object key) throws PException {
        return binder.export(conn, this, key);
    }

    public void unexport(Object conn) throws PException {
        binder.unexport(conn, pname, this);
    }

    public boolean exist(Object conn) throws PException {
        try {
            return load(connection(conn), pname, null);
        } catch (SQLException e) {
            throw new PExceptionIO(e);
        }
    }

    public void read(Object conn, PAccessor pa, Object tx) throws PException {
        try {
            if (!load(connection(conn), pname, pa)) {
                throw new PExceptionIO(new SQLException("No row for " + pname), "Cannot read " + pname);
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e);
        }
    }

    public void write(Object conn, PAccessor pa) throws PException {
        try {
            Connection c = connection(conn);
            switch (status) {
            case 2:
                if (load(c, pname, null)) {
                    throw new PExceptionExistingDSI("A row already holds the key of " + pname);
                }
                insert(c, pa);
                status = 1;
                break;
            case 1:
                update(c, pa);
                break;
            case 3:
                delete(c);
                status = 0;
                break;
            default:
                throw new PExceptionProtocol("Nothing to write: the binding is not bound");
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e);
        }
    }

    /**
     * Reads the row named pn.
     * @param pa the accessor that takes the row's values, or null to test that the row exists
     * @return whether the row exists
     */
    public abstract boolean load(Connection c, PName pn, PAccessor pa) throws SQLException, PException;

    protected abstract void insert(Connection c, PAccessor pa) throws SQLException, PException;

    protected abstract void update(Connection c, PAccessor pa) throws SQLException, PException;

    protected abstract void delete(Connection c) throws SQLException, PException;

    protected static Connection connection(Object conn) throws PException {
        if (!(conn instanceof Connection)) {
            throw new PExceptionProtocol("Not a connection: " + conn);
        }
        return (Connection) conn;
    }

    /** The key of a reference, or null for the null name. */
    protected static Integer refKey(PName pn) throws PException {
        return pn == null || pn.isNull() ? null : ((PBinder) pn.getPNameManager()).encodeOint(pn);
    }

    /** A value of a BLOB column: the serialized object. */
    protected static byte[] serialize(Object value) throws PException {
        if (value == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new PExceptionIO(e, "Cannot serialize " + value);
        }
    }

    protected static java.io.Serializable deserialize(byte[] bytes) throws PException {
        if (bytes == null) {
            return null;
        }
        try {
            return (java.io.Serializable) new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new PExceptionIO(e, "Cannot deserialize a value");
        }
    }
}
