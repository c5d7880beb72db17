/* Stand-in for JORM's org.objectweb.jorm.api.PClassMappingCtrl: written from the airline module's calls only. */
package org.objectweb.jorm.api;

/** The configuration side of a class mapping. */
public interface PClassMappingCtrl {
    void setProjectName(String pn);
}
