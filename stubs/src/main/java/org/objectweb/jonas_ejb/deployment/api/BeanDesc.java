/* Stand-in for JOnAS' bean deployment descriptor: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.deployment.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What META-INF/ejb-jar.xml says of one bean. */
public class BeanDesc {
    public String ejbName;
    public String ejbClass;
    public String home;
    public String remote;
    public String localHome;
    public String local;
    public String primKeyClass;
    public String abstractSchemaName;
    /** env-entry name -> value */
    public final Map envEntries = new HashMap();
    /** "methodName(type,type)" -> EJB-QL */
    public final Map queries = new HashMap();

    /** The JNDI name that the bean's home interface declares (remote home first). */
    public String getJndiName(ClassLoader cl) throws Exception {
        String itf = home != null ? home : localHome;
        return (String) Class.forName(itf, true, cl).getField("JNDI_NAME").get(null);
    }

    /**
     * The EJB-QL of the query method numbered n: the ejbSelect methods are numbered from 0 in the
     * order of their names, then come the local interface's business methods, then the local
     * home's methods in the order of their names.
     */
    public String getQuery(int n, ClassLoader cl) throws Exception {
        List methods = new ArrayList();
        Method[] bean = Class.forName(ejbClass, true, cl).getMethods();
        Arrays.sort(bean, BY_NAME);
        for (int i = 0; i < bean.length; i++) {
            if (bean[i].getName().startsWith("ejbSelect")) {
                methods.add(bean[i]);
            }
        }
        methods.addAll(Arrays.asList(Class.forName(local, true, cl).getDeclaredMethods()));
        Method[] home = Class.forName(localHome, true, cl).getDeclaredMethods();
        Arrays.sort(home, BY_NAME);
        methods.addAll(Arrays.asList(home));
        Method m = (Method) methods.get(n);
        String query = (String) queries.get(signature(m.getName(), m.getParameterTypes()));
        if (query == null) {
            throw new IllegalArgumentException("No query for the method " + m + " of " + ejbName);
        }
        return query;
    }

    public static String signature(String name, Class[] params) {
        StringBuffer sb = new StringBuffer(name).append('(');
        for (int i = 0; i < params.length; i++) {
            sb.append(i > 0 ? "," : "").append(params[i].getName());
        }
        return sb.append(')').toString();
    }

    private static final Comparator BY_NAME = new Comparator() {
        public int compare(Object a, Object b) {
            return ((Method) a).getName().compareTo(((Method) b).getName());
        }
    };
}
