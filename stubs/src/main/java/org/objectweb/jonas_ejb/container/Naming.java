/* Stand-in for JOnAS' naming (its InitialContextFactory and context): written from the airline module's calls only. */
package org.objectweb.jonas_ejb.container;

import java.rmi.NotBoundException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * The naming of jndi.properties. A name bound in this JVM (the homes and env entries of a module
 * deployed here) answers with the object itself, as a co-located call; any other name is looked
 * up in the RMI registry of the provider URL. Names are read, not written, through a context.
 */
public class Naming implements InitialContextFactory, Context {
    private static final Map LOCAL = new ConcurrentHashMap();

    private final Hashtable env;

    public Naming() {
        this(new Hashtable());
    }

    private Naming(Hashtable env) {
        this.env = env;
    }

    public Context getInitialContext(Hashtable environment) {
        return new Naming(environment == null ? new Hashtable() : (Hashtable) environment.clone());
    }

    static void bindLocal(String name, Object object) {
        LOCAL.put(name, object);
    }

    public Object lookup(String name) throws NamingException {
        Object o = LOCAL.get(name);
        if (o != null) {
            return o;
        }
        try {
            // The environment given to getInitialContext is kept but never read here: the registry
            // is always the one at the provider URL of jndi.properties, whereas an
            // InitialContextFactory normally takes java.naming.provider.url from that environment
            // when it is set.
            return Server.registry(false).lookup(name);
        } catch (NotBoundException e) {
            throw new NameNotFoundException(name);
        } catch (Exception e) {
            NamingException ne = new NamingException("Cannot look up " + name + ": " + e);
            ne.setRootCause(e);
            throw ne;
        }
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    public void close() {
    }

    public Hashtable getEnvironment() {
        return (Hashtable) env.clone();
    }

    public Object addToEnvironment(String propName, Object propVal) {
        return env.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) {
        return env.remove(propName);
    }

    public String getNameInNamespace() {
        return "";
    }

    /**
     * Every bind, rebind, unbind, rename, list, subcontext, name parser and Name-form composeName
     * call fails with this exception, unlike a JOnAS naming context, which binds and lists names;
     * names get in only through bindLocal or the RMI registry.
     */
    private static NamingException readOnly() {
        return new OperationNotSupportedException("The context is read only");
    }

    public void bind(Name name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void bind(String name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void rebind(Name name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void rebind(String name, Object obj) throws NamingException {
        throw readOnly();
    }

    public void unbind(Name name) throws NamingException {
        throw readOnly();
    }

    public void unbind(String name) throws NamingException {
        throw readOnly();
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        throw readOnly();
    }

    public void rename(String oldName, String newName) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration list(Name name) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration list(String name) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration listBindings(Name name) throws NamingException {
        throw readOnly();
    }

    public NamingEnumeration listBindings(String name) throws NamingException {
        throw readOnly();
    }

    public void destroySubcontext(Name name) throws NamingException {
        throw readOnly();
    }

    public void destroySubcontext(String name) throws NamingException {
        throw readOnly();
    }

    public Context createSubcontext(Name name) throws NamingException {
        throw readOnly();
    }

    public Context createSubcontext(String name) throws NamingException {
        throw readOnly();
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public NameParser getNameParser(Name name) throws NamingException {
        throw readOnly();
    }

    public NameParser getNameParser(String name) throws NamingException {
        throw readOnly();
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        throw readOnly();
    }

    public String composeName(String name, String prefix) {
        return prefix.length() == 0 ? name : prefix + "/" + name;
    }
}
