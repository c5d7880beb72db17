/* Stand-in for JORM's org.objectweb.jorm.api.PClassMapping: written from the airline module's calls only. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.MetaObject;
import java.util.Iterator;

import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

/** The mapping of one persistent class onto its data store. */
public interface PClassMapping {
    void init(PMappingCallback mapper, MetaObject moc) throws PException;

    String getClassName();

    PBinder getPBinder();

    void setPBinder(PBinder pb);

    PBinding createPBinding() throws PException;

    Iterator getPNameIterator(Object conn) throws PException;

    void configureRefFields(ReferenceConfigurator rc) throws PException, UnsupportedOperationException;

    /** Hands a mapping the naming contexts and generic class mappings of its reference fields. */
    interface ReferenceConfigurator {
        PNameCoder getPNameCoder(String className, String field, String[] genClassTypes);

        PNameCoder getPNameCoder(String className, String field, String referencedClass);

        PClassMapping getGenClassMapping(String className, String field, String[] genClassTypes, String elementClass);
    }
}
