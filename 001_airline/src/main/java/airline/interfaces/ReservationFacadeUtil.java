/*
 * Locates the remote ReservationFacadeHome through JNDI and builds 32-digit hexadecimal
 * identifiers. getHome looks up JNDI_NAME, narrows the result to the home interface class, which
 * is loaded once and cached in reservationFacadeHomeClass, and closes the context in a finally
 * block. generateGUID works out the local host address as hex once, caches it in hexServerIP, and
 * combines it with the clock, an identity hash and a random int.
 */
package airline.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class ReservationFacadeUtil
{
	/**
	 * Null until the first successful generateGUID call, and reused from then on without resolving
	 * the host again.
	 */
	private static String hexServerIP = null;

	private static final SecureRandom seeder = new SecureRandom();

	/**
	 * Cached Class object for the home interface, filled on the first getHome call.
	 */
	static Class reservationFacadeHomeClass;

	public static ReservationFacadeHome getHome()
			throws NamingException
	{
		InitialContext jndiContext = new InitialContext();
		try
		{
			Object ref = jndiContext.lookup(ReservationFacadeHome.JNDI_NAME);
			// PortableRemoteObject.narrow turns the looked-up RMI-IIOP reference into the home
			// type, where a plain cast may fail on such a reference.
			return (ReservationFacadeHome) PortableRemoteObject.narrow(ref,reservationFacadeHomeClass==null?(reservationFacadeHomeClass = classForName("airline.interfaces.ReservationFacadeHome")):reservationFacadeHomeClass);
		}
		finally
		{
			jndiContext.close();
		}
	}

	/**
	 * Same lookup, but the InitialContext is built from the caller's environment table, for
	 * example to reach another naming server.
	 */
	public static ReservationFacadeHome getHome(Hashtable env)
			throws NamingException
	{
		InitialContext jndiContext = new InitialContext(env);
		try
		{
			Object ref = jndiContext.lookup(ReservationFacadeHome.JNDI_NAME);
			return (ReservationFacadeHome) PortableRemoteObject.narrow(ref,reservationFacadeHomeClass==null?(reservationFacadeHomeClass = classForName("airline.interfaces.ReservationFacadeHome")):reservationFacadeHomeClass);
		}
		finally
		{
			jndiContext.close();
		}
	}


	/**
	 * The format of the guid after the addition to the String is as follows:
	 * -----------------------------------------------------------------
	 * | time  | server IP address | identityHashCode | random         |
	 * -----------------------------------------------------------------
	 * | 8 hex | 8 hex             | 8 hex            | 8 hex          |
	 * -----------------------------------------------------------------
	 */
	public static final String generateGUID( Object o )
	{
		StringBuffer tmpBuffer = new StringBuffer( 16 );
		if( hexServerIP == null )
                {
                    InetAddress localInetAddress = null;
                    try
                    {
                            // get the inet address
                            localInetAddress = InetAddress.getLocalHost();
                    }
                    catch( UnknownHostException e )
                    {
                            System.err.println("ReservationFacadeUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
                            e.printStackTrace();
                            // If the host cannot be resolved, null is returned instead of an
                            // identifier, and hexServerIP stays null so the next call tries again.
                            return null;
                    }
                    byte[] serverIP = localInetAddress.getAddress();
                    hexServerIP = hexFormat( getInt(serverIP), 8 );
                }
                // The identity hash keeps identifiers made in the same millisecond for different
                // objects apart.
                String hashcode = hexFormat(System.identityHashCode(o), 8);
                tmpBuffer.append( hexServerIP );
                tmpBuffer.append( hashcode );

                // The cast keeps only the low 32 bits of the millisecond clock.
                int timeLow = (int)System.currentTimeMillis() & 0xFFFFFFFF;
                int node = seeder.nextInt();

                StringBuffer guid = new StringBuffer( 32 );
                // Order in the result: time, server address, identity hash, random value, each 8
                // hex digits.
                guid.append(hexFormat( timeLow, 8 ));
                guid.append(tmpBuffer.toString());
                guid.append(hexFormat( node, 8 ));
                return guid.toString();
	}

  /**
   * Packs the first four bytes big-endian into an int, so for a 16-byte address only its first
   * four bytes count. Example: bytes 10, 0, 0, 1 give 0x0A000001.
   */
  private static int getInt(byte bytes[])
  {
	int i = 0;
	int j = 24;
	for (int k = 0; j >= 0; k++)
	{
		int l = bytes[k] & 0xff;
		i += l << j;
		j -= 8;
	}
	return i;
  }

  /**
   * Left-pads the hex form to j digits. Example: 255 gives "ff", padded to "000000ff". Negative
   * ints already give 8 digits, so no padding is added.
   */
  private static String hexFormat(int i, int j)
  {
    String s = Integer.toHexString(i);
    return padHex(s, j) + s;
  }

  private static String padHex(String s, int i)
  {
      StringBuffer tmpBuffer = new StringBuffer();
      if (s.length() < i)
      {
          for (int j = 0; j < i - s.length(); j++)
          {
              tmpBuffer.append('0');
          }
      }
      return tmpBuffer.toString();
  }


	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need not
	 * handle ClassNotFoundException.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}

}
