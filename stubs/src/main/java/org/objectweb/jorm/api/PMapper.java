/* Stand-in for JORM's org.objectweb.jorm.api.PMapper: written from the airline module's calls only. */
package org.objectweb.jorm.api;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;

/** The mapper of the McKoi database: its type space and the tables the mappings declare. */
public class PMapper implements PMappingCallback, PTypeSpace {
    private final RdbPMappingStructuresManager psm = new RdbPMappingStructuresManager();
    private final Map types = new HashMap();

    public PTypeSpace getPTypeSpace() {
        return this;
    }

    public PMappingStructuresManager getPMappingStructuresManager() {
        return psm;
    }

    public synchronized PType createPType(String className, String[][] superClasses) {
        PType pt = (PType) types.get(className);
        if (pt == null) {
            pt = new PType(className);
            types.put(className, pt);
        }
        return pt;
    }

    public PType createPType(String[] collectionTypes, String elementClass, String[][] superClasses) {
        return createPType(collectionTypes[0] + "<" + elementClass + ">", superClasses);
    }
}
