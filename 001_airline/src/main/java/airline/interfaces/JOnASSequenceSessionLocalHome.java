/*
 * Local home of the sequence session bean: create asks the session factory for a new session
 * switch between preInvoke and postInvoke and returns that switch's local object.
 * createLocalObject builds the JOnASSequenceSessionLocal type used as that local object.
 */
package airline.interfaces;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionLocal;
import org.objectweb.jonas_ejb.container.JSessionLocalHome;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASSequenceSessionLocalHome
        extends JSessionLocalHome
        implements SequenceSessionLocalHome
{

    public final static java.lang.String JONAS_VERSION = "3.3.1";


public JOnASSequenceSessionLocalHome(SessionDesc beanDesc, JSessionFactory bf) {
        super(beanDesc, bf);
}
public SequenceSessionLocal create()throws CreateException {
    JSessionSwitch jbs = null;
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = preInvoke(0, "");
    try {
        // If createEJB throws, the exception escapes before the return, so jbs is never null at
        // the return below.
        jbs = ((JSessionFactory) bf).createEJB();
    } catch (EJBException fe) {
        // Failures are recorded on the request context for postInvoke, then rethrown or wrapped as
        // EJBException.
        ctx.sysExc = fe;
        throw fe;
    } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
        ctx.sysExc = e;
        throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
        ctx.sysExc = e;
        throw new EJBException("Remote Exception raised:", e);
    } finally {
        postInvoke(ctx);
    }
    return (SequenceSessionLocal) jbs.getLocal();
}
public JSessionLocal createLocalObject() {
    // The factory is cast to JStatelessFactory, so this home expects a stateless session factory;
    // any other kind fails with ClassCastException.
    return new JOnASSequenceSessionLocal((JStatelessFactory) bf);
}
}
