/*
 * Helpers for local clients of the person entity: getLocalHome looks up the home under
 * PersonLocalHome.JNDI_NAME and closes the naming context. generateGUID builds the same 32-digit
 * hex identifier as PersonFacadeUtil, with its own cached host part in hexServerIP.
 */
package airline.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class PersonUtil {

	private static String hexServerIP = null;
	private static final SecureRandom seeder = new SecureRandom();
	
	/**
     * Return a PersonLocalHome without passing any JNDI properties.
     */
    public static PersonLocalHome getLocalHome() throws NamingException {
        PersonLocalHome home = null;
		
        InitialContext jndiContext = new InitialContext();
        try {
            // A plain cast suffices for a local home, so no PortableRemoteObject.narrow is
            // applied; the context is still closed when the lookup fails.
            home = (PersonLocalHome) jndiContext.lookup(PersonLocalHome.JNDI_NAME);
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
                System.err.println( "PersonUtil: Could not get the local IP address using InetAddress.getLocalHost()!" );
                ue.printStackTrace();
                // Nothing is cached on this path, so a later call retries the host lookup.
                return null;
            }
            byte serverIP[] = localInetAddress.getAddress();
            hexServerIP = hexFormat(getInt(serverIP), 8);
        }
        String hashcode =  hexFormat(System.identityHashCode(o), 8);
        tmpBuffer.append(hexServerIP);
        tmpBuffer.append(hashcode);
        long timeNow = System.currentTimeMillis();
        // Only the low 32 bits of the millisecond time survive the cast.
        int timeLow = (int) timeNow & 0xFFFFFFFF;
        int node = seeder.nextInt();
        StringBuffer guid = new StringBuffer(32);
        guid.append(hexFormat(timeLow, 8));
        guid.append(tmpBuffer.toString());
        guid.append(hexFormat(node, 8));
        return guid.toString();
    }

    /**
     * Reads bytes 0 to 3 big-endian with sign bits masked off, so it needs at least four bytes.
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
     * Zero-pads to j hex digits; for example, 4095 becomes "00000fff".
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

}
