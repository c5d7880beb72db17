/* Stand-in for MEDOR's org.objectweb.medor.tuple.api.TupleCollection: written from the airline module's calls only. */
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;

/** The result of a query: a cursor over its rows, the first row current. */
public interface TupleCollection {
    boolean isEmpty() throws MedorException;

    Tuple getTuple() throws MedorException;

    TupleCollectionMetaData getMetaData() throws MedorException;

    boolean next() throws MedorException;
}
