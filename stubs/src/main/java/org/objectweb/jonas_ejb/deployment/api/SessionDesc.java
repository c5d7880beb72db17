/* Stand-in for JOnAS' org.objectweb.jonas_ejb.deployment.api.SessionDesc: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.deployment.api;

/** The deployment descriptor of a session bean. */
public class SessionDesc extends BeanDesc {
}
