/* Stand-in for JOnAS' org.objectweb.transaction.api.ConnectionWrapper: written from the airline module's calls only. */
package org.objectweb.transaction.api;

public interface ConnectionWrapper {
    Object getNonCCIConnection();
}
