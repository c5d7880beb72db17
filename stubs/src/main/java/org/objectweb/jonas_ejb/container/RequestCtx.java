/* Stand-in for JOnAS' org.objectweb.jonas_ejb.container.RequestCtx: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

/** One call on a home or a bean, from preInvoke to postInvoke. */
public class RequestCtx {
    /** The transaction of the call: the stand-in has none, so it stays null. */
    public Object currTx = null;
    /** The system exception that the call ended with, if any. */
    public Throwable sysExc = null;
}
