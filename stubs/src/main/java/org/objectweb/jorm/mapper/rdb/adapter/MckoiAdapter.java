/* Stand-in for JORM's org.objectweb.jorm.mapper.rdb.adapter.MckoiAdapter: written from the airline module's calls only. */
package org.objectweb.jorm.mapper.rdb.adapter;

/** The type converter of the McKoi database; the stand-in needs no conversion of its own. */
public class MckoiAdapter {
}
