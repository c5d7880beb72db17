/* Stand-in for JORM's org.objectweb.jorm.metainfo.api.Class: written from the airline module's calls only. */
package org.objectweb.jorm.metainfo.api;

public interface Class extends MetaObject {
}
