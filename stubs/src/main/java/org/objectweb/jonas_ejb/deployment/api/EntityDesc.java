/* Stand-in for JOnAS' org.objectweb.jonas_ejb.deployment.api.EntityDesc: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.deployment.api;

/** The deployment descriptor of an entity bean. */
public class EntityDesc extends BeanDesc {
}
