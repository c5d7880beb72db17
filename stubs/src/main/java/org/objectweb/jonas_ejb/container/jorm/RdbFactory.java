/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.jorm.RdbFactory: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container.jorm;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.type.api.PType;

/**
 * The factory of an entity bean mapped onto a relational database. Its subclass, the bean's
 * class mapping, makes the bindings, which are the entities' switches too.
 */
public abstract class RdbFactory extends MedorFactory {

    public JEntitySwitch getJEntitySwitch() {
        try {
            return (JEntitySwitch) ((PClassMapping) this).createPBinding();
        } catch (PException e) {
            throw new EJBException("Cannot make a binding of " + ((PClassMapping) this).getClassName(), e);
        }
    }

    public abstract PType getPType();

    public abstract void setPType(PType pt);
}
