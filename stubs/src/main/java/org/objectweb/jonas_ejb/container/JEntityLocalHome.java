/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.JEntityLocalHome: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;

/** The local home of an entity bean; its subclass holds the home methods. */
public abstract class JEntityLocalHome {
    protected final JEntityFactory bf;

    public JEntityLocalHome(EntityDesc dd, JEntityFactory bf) {
        this.bf = bf;
        bf.setLocalHome(this);
    }

    public RequestCtx preInvoke(int txattr, String method) {
        return JContainer.preInvoke();
    }

    public void postInvoke(RequestCtx rc) {
        JContainer.postInvoke(bf.getContainer(), rc);
    }

    public abstract JEntityLocal createLocalObject();
}
