/* Stand-in for MEDOR's org.objectweb.medor.tuple.api.Tuple: written from the airline module's calls only. */
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;

public interface Tuple {
    /** @param column the column, counted from 1 */
    Object getObject(int column) throws MedorException;
}
