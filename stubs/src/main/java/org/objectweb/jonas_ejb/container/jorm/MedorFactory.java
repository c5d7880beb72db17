/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.MedorFactory: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.filter.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;

/** The factory of an entity bean whose queries are evaluated on its persistent classes. */
public abstract class MedorFactory extends JEntityFactory {

    /** The container's connection; calls run one at a time, so they share it. */
    public Object getConnection(Object hints) {
        return container.getConnection();
    }

    public void releaseConnection(Object conn) {
    }

    public abstract PNameCoder getPNameCoder(String field) throws UnsupportedOperationException;

    public abstract PClassMapping getGenClassMapping(String field) throws UnsupportedOperationException;

    /**
     * Runs the EJB-QL query of the finder or ejbSelect method numbered n (see
     * BeanDesc.getQuery) with these parameters, on what the calls so far have stored.
     */
    public TupleCollection evaluate(int n, BasicParameterOperand[] params) throws MedorException {
        container.sync();
        String query;
        try {
            query = desc.getQuery(n, getClass().getClassLoader());
        } catch (Exception e) {
            throw new MedorException(e);
        }
        return new EjbQl(query).evaluate(this, params);
    }

    public NoTransactionManager getTransactionManager() {
        return NO_TX;
    }

    private static final NoTransactionManager NO_TX = new NoTransactionManager();

    /** The stand-in runs no transactions. */
    public static class NoTransactionManager {
        /** @return null: no call runs in a transaction */
        public Object getTransaction() throws javax.transaction.SystemException {
            return null;
        }
    }
}
