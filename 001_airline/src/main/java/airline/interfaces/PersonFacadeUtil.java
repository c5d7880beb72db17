/*
 * Client helpers for the person facade: getHome looks up the remote home under
 * PersonFacadeHome.JNDI_NAME, narrows it with PortableRemoteObject and closes the naming context
 * in every case. generateGUID builds a 32-digit hex identifier. The host part of that identifier
 * and the home Class object are cached in static fields after first use.
 */
package airline.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class PersonFacadeUtil {

	/**
	 * Stays null until a generateGUID call resolves the local host; a failed lookup leaves it
	 * null, so the next call tries again.
	 */
	private static String hexServerIP = null;
	private static final SecureRandom seeder = new SecureRandom();
	
	/**
     * Return a PersonFacadeHome without passing any JNDI properties.
     */
    public static PersonFacadeHome getHome() throws NamingException {
        PersonFacadeHome home = null;
		
        InitialContext jndiContext = new InitialContext();
        try {
            // personFacadeHomeClass is loaded on the first call and reused afterwards; lookup
            // failures propagate only after the context is closed.
            home = (PersonFacadeHome) PortableRemoteObject.narrow(
                jndiContext.lookup(PersonFacadeHome.JNDI_NAME),
        		personFacadeHomeClass == null ? personFacadeHomeClass = loadClass("airline.interfaces.PersonFacadeHome") : personFacadeHomeClass );
        } finally {
            // Clean up
            jndiContext.close();
        }
        
	    return home;	
    }

	/**
     * Return a PersonFacadeHome using the passed JNDI properties.
     */
    public static PersonFacadeHome getHome( Hashtable env ) throws NamingException {
        PersonFacadeHome home = null;
		
        // Same as getHome(), except that the naming context is built from the given environment.
        InitialContext jndiContext = new InitialContext(env);
        try {
            home = (PersonFacadeHome) PortableRemoteObject.narrow(
                jndiContext.lookup(PersonFacadeHome.JNDI_NAME),
        		personFacadeHomeClass == null ? personFacadeHomeClass = loadClass("airline.interfaces.PersonFacadeHome") : personFacadeHomeClass );
        } finally {
            // Clean up
            jndiContext.close();
        }
        
	    return home;	
    }

	/**
     * Returns a generated unique ID
	 * @param o the object whose identity hash code goes into the ID
     */
    public static final String generateGUID(Object o)
    {
        // Result is four 8-digit hex fields: low 32 bits of the current time, host address,
        // identity hash of o, then a SecureRandom int, for 32 characters.
        StringBuffer tmpBuffer = new StringBuffer(16);
        if (hexServerIP == null)
        {
            InetAddress localInetAddress = null;
            try
            {
                // get the inet address
                localInetAddress = InetAddress.getLocalHost();
            }

			catch (UnknownHostException ue)
            {
                System.err.println( "PersonFacadeUtil: Could not get the local IP address using InetAddress.getLocalHost()!" );
                ue.printStackTrace();
                // Returns null instead of an identifier when the local host cannot be resolved.
                return null;
            }
            byte serverIP[] = localInetAddress.getAddress();
            hexServerIP = hexFormat(getInt(serverIP), 8);
        }
        String hashcode =  hexFormat(System.identityHashCode(o), 8);
        tmpBuffer.append(hexServerIP);
        tmpBuffer.append(hashcode);
        long timeNow = System.currentTimeMillis();
        int timeLow = (int) timeNow & 0xFFFFFFFF;
        int node = seeder.nextInt();
        StringBuffer guid = new StringBuffer(32);
        guid.append(hexFormat(timeLow, 8));
        guid.append(tmpBuffer.toString());
        guid.append(hexFormat(node, 8));
        return guid.toString();
    }

    /**
     * Packs exactly four bytes big-endian, the first byte into the top 8 bits; the & 0xff stops a
     * negative byte such as 0x80 (-128) from setting every higher bit. An array shorter than four
     * throws ArrayIndexOutOfBoundsException.
     */
    private static int getInt(byte bytes[])
    {
        int i = 0;
        int j = 24;
        for(int k = 0; j >= 0; k++)
        {
            int l = bytes[k];
            i += (l & 0xff) << j;
            j -= 8;
        }
        return i;
    }

    /**
     * Left-pads with zeros to j digits: 255 gives "ff" and then "000000ff". Negative ints print in
     * two's complement, so -1 gives "ffffffff" with no padding.
     */
    private static String hexFormat(int i, int j)
    {
        String s = Integer.toHexString(i);
        return padHex(s, j) + s;
    }

    private static String padHex(String s, int i)
    {
        StringBuffer tmpBuffer = new StringBuffer();
        if(s.length() < i)
        {
            for(int j = 0; j < i - s.length(); j++)
                tmpBuffer.append('0');
        }
        return tmpBuffer.toString();
    }

	static Class personFacadeHomeClass;
	/**
	 * A missing class becomes NoClassDefFoundError, which is unchecked, so getHome need not
	 * declare it.
	 */
	static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
