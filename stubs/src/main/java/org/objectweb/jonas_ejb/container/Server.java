/* Stand-in for the JOnAS 3.3.1 server's start: written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.objectweb.jonas_ejb.container.jorm.BindingCache;
import org.objectweb.jonas_ejb.container.jorm.GenClassMapping;
import org.objectweb.jonas_ejb.container.jorm.GenClassNamingContext;
import org.objectweb.jonas_ejb.container.jorm.KeyBinder;
import org.objectweb.jonas_ejb.deployment.api.BeanDesc;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.util.api.Loggable;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.mckoi.database.control.DBController;
import com.mckoi.database.control.DBSystem;
import com.mckoi.database.control.DefaultDBConfig;

/**
 * Deploys the EJB module whose META-INF/ejb-jar.xml is on the class path into an embedded McKoi
 * database, binds its homes and env entries, serves the remote homes over RMI, and waits.
 * <p>
 * Usage: {@code Server [database folder]}; the folder defaults to db.dir of jonas.properties,
 * the RMI port is the one of java.naming.provider.url in jndi.properties.
 */
public class Server {
    private static DBSystem database;

    public static void main(String[] args) throws Exception {
        Properties settings = load("jonas.properties");
        File dir = new File(args.length > 0 ? args[0] : settings.getProperty("db.dir"));
        deploy(dir, settings);
        System.out.println("Module deployed from " + dir.getAbsolutePath() + "; serving RMI at "
            + providerUrl());
        Object forever = new Object();
        synchronized (forever) {
            forever.wait();
        }
    }

    static Properties load(String resource) throws Exception {
        Properties p = new Properties();
        InputStream in = Server.class.getClassLoader().getResourceAsStream(resource);
        p.load(in);
        in.close();
        return p;
    }

    /** Opens (or makes) the database in dir, deploys the module into it and serves it. */
    public static synchronized JContainer deploy(File dir, Properties settings) throws Exception {
        ClassLoader cl = Server.class.getClassLoader();
        DBController controller = DBController.getDefault();
        DefaultDBConfig config = new DefaultDBConfig(dir);
        config.setDatabasePath(new File(dir, "data").getAbsolutePath());
        config.setLogPath(new File(dir, "log").getAbsolutePath());
        config.setMinimumDebugLevel(Integer.parseInt(settings.getProperty("db.debug_level")));
        String user = settings.getProperty("db.user");
        String password = settings.getProperty("db.password");
        database = controller.databaseExists(config) ? controller.startDatabase(config)
            : controller.createDatabase(config, user, password);
        Connection conn = database.getConnection(user, password);
        // Each statement commits on its own, since calls here run with no transaction at all,
        // whereas a JOnAS container runs bean calls in the transactions of its transaction
        // service.
        conn.setAutoCommit(true);
        JContainer container = new JContainer(conn);

        List beans = readDescriptor(cl);
        PMapper mapper = new PMapper();
        final Map mappings = new HashMap();
        for (Iterator it = beans.iterator(); it.hasNext();) {
            BeanDesc d = (BeanDesc) it.next();
            if (d instanceof EntityDesc) {
                JEntityFactory f = (JEntityFactory) Class.forName("jorm.rdb.McKoi." + d.ejbName + "Mapping", true, cl)
                    .getDeclaredConstructor().newInstance();
                f.setContainer(container, (EntityDesc) d);
                PClassMapping pcm = (PClassMapping) f;
                PBinder binder = d.primKeyClass.equals("java.lang.Integer") || d.primKeyClass.equals("java.lang.String")
                    ? new KeyBinder() : (PBinder) Class.forName("jorm." + simpleName(d.primKeyClass) + "Binder", true, cl)
                    .getDeclaredConstructor().newInstance();
                binder.setPClassMapping(pcm);
                binder.setCacheManager(new BindingCache());
                pcm.setPBinder(binder);
                mappings.put(pcm.getClassName(), pcm);
                container.addBeanFactory(d.ejbName, f);
            } else {
                // Every session bean gets a JStatelessFactory, because the session-type element is
                // never read: a bean that the descriptor marks stateful still shares one pooled
                // instance among all its session objects, whereas the EJB contract gives each
                // stateful session object an instance of its own.
                container.addBeanFactory(d.ejbName, new JStatelessFactory(container, (SessionDesc) d));
            }
        }
        PClassMapping.ReferenceConfigurator rc = new PClassMapping.ReferenceConfigurator() {
            public PNameCoder getPNameCoder(String className, String field, String[] genClassTypes) {
                return new GenClassNamingContext();
            }

            public PNameCoder getPNameCoder(String className, String field, String referencedClass) {
                return ((PClassMapping) mappings.get(referencedClass)).getPBinder();
            }

            public PClassMapping getGenClassMapping(String className, String field, String[] types, String elementClass) {
                return new GenClassMapping(className + "." + field, (PClassMapping) mappings.get(elementClass));
            }
        };
        for (Iterator it = mappings.values().iterator(); it.hasNext();) {
            ((PClassMapping) it.next()).configureRefFields(rc);
        }
        for (Iterator it = mappings.values().iterator(); it.hasNext();) {
            PClassMapping pcm = (PClassMapping) it.next();
            pcm.init(mapper, null);
            ((Loggable) pcm).setLogger(TraceEjb.logger);
        }
        ((RdbPMappingStructuresManager) mapper.getPMappingStructuresManager()).createTables(conn);

        Registry registry = registry(true);
        for (Iterator it = beans.iterator(); it.hasNext();) {
            BeanDesc d = (BeanDesc) it.next();
            Object f = container.getBeanFactory(d.ejbName);
            Object home = null;
            String jndiName = d.getJndiName(cl);
            if (d.home != null) {
                home = homeClass(d.home, cl).getConstructor(SessionDesc.class, JSessionFactory.class).newInstance(d, f);
                registry.rebind(jndiName, (Remote) home);
            }
            if (d.localHome != null) {
                Class lh = homeClass(d.localHome, cl);
                Object localHome = d instanceof EntityDesc
                    ? lh.getConstructor(EntityDesc.class, JEntityFactory.class).newInstance(d, f)
                    : lh.getConstructor(SessionDesc.class, JSessionFactory.class).newInstance(d, f);
                home = home != null ? home : localHome;
            }
            Naming.bindLocal(jndiName, home);
            // All beans of the module share one java:comp/env here, so when two beans declare an
            // entry of the same name, the bean read later sets the value, whereas EJB gives each
            // bean its own java:comp/env.
            for (Iterator env = d.envEntries.entrySet().iterator(); env.hasNext();) {
                Map.Entry e = (Map.Entry) env.next();
                Naming.bindLocal("java:comp/env/" + e.getKey(), e.getValue());
            }
        }
        return container;
    }

    /** Closes the database; the homes stay bound until the JVM ends. */
    public static synchronized void shutdown() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    private static URI providerUrl;

    /** The provider URL of jndi.properties, read once. */
    private static synchronized URI providerUrl() throws Exception {
        if (providerUrl == null) {
            providerUrl = new URI(load("jndi.properties").getProperty("java.naming.provider.url"));
        }
        return providerUrl;
    }

    /** The RMI registry at the provider URL's port: made in this JVM when asked to. */
    static Registry registry(boolean create) throws Exception {
        URI url = providerUrl();
        if (create) {
            System.setProperty("java.rmi.server.hostname", url.getHost());
            try {
                return LocateRegistry.createRegistry(url.getPort());
            } catch (java.rmi.server.ExportException e) {
                // a registry of this JVM already serves the port
            }
        }
        return LocateRegistry.getRegistry(url.getHost(), url.getPort());
    }

    /** The class the server's tools generated for that interface. */
    private static Class homeClass(String itf, ClassLoader cl) throws ClassNotFoundException {
        return Class.forName(jonasName(itf), true, cl);
    }

    /** The name the server's tools give what they generate for a class: JOnAS + its simple name. */
    private static String jonasName(String cls) {
        return cls.substring(0, cls.lastIndexOf('.') + 1) + "JOnAS" + simpleName(cls);
    }

    private static String simpleName(String cls) {
        return cls.substring(cls.lastIndexOf('.') + 1);
    }

    /** The session and entity beans of META-INF/ejb-jar.xml. */
    static List readDescriptor(ClassLoader cl) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Element root = dbf.newDocumentBuilder()
            .parse(cl.getResource("META-INF/ejb-jar.xml").toString()).getDocumentElement();
        List beans = new ArrayList();
        NodeList nodes = root.getElementsByTagName("*");
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            if (!e.getTagName().equals("session") && !e.getTagName().equals("entity")) {
                continue;
            }
            BeanDesc d = e.getTagName().equals("session") ? (BeanDesc) new SessionDesc() : new EntityDesc();
            d.ejbName = text(e, "ejb-name");
            d.ejbClass = text(e, "ejb-class");
            d.home = text(e, "home");
            d.remote = text(e, "remote");
            d.localHome = text(e, "local-home");
            d.local = text(e, "local");
            d.primKeyClass = text(e, "prim-key-class");
            d.abstractSchemaName = text(e, "abstract-schema-name");
            if (d instanceof EntityDesc) {
                // The server's tools generated JOnAS<bean class> as the concrete bean.
                d.ejbClass = jonasName(d.ejbClass);
            }
            NodeList env = e.getElementsByTagName("env-entry");
            for (int j = 0; j < env.getLength(); j++) {
                Element en = (Element) env.item(j);
                d.envEntries.put(text(en, "env-entry-name"), Class.forName(text(en, "env-entry-type"))
                    .getConstructor(String.class).newInstance(text(en, "env-entry-value")));
            }
            NodeList queries = e.getElementsByTagName("query");
            for (int j = 0; j < queries.getLength(); j++) {
                Element q = (Element) queries.item(j);
                NodeList ps = q.getElementsByTagName("method-param");
                Class[] params = new Class[ps.getLength()];
                for (int k = 0; k < params.length; k++) {
                    params[k] = Class.forName(ps.item(k).getTextContent().trim(), false, cl);
                }
                d.queries.put(BeanDesc.signature(text(q, "method-name"), params), text(q, "ejb-ql"));
            }
            beans.add(d);
        }
        return beans;
    }

    private static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }
}
