/* Stand-in for MEDOR's org.objectweb.medor.tuple.api.TupleCollectionMetaData: written from the airline module's calls only. */
package org.objectweb.medor.tuple.api;

public interface TupleCollectionMetaData {
    int getSize();
}
