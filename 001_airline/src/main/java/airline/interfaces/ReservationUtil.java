/*
 * Looks up the local reservation home through JNDI and builds 32-digit hex identifiers the same
 * way as ReservationFacadeUtil, with its own cached hexServerIP and random source. getLocalHome
 * closes its context in a finally block after the lookup returns.
 */
package airline.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class ReservationUtil
{
	private static String hexServerIP = null;

	private static final SecureRandom seeder = new SecureRandom();

	public static ReservationLocalHome getLocalHome()
			throws NamingException
	{
		InitialContext jndiContext = new InitialContext();
		try
		{
			// The literal matches ReservationLocalHome.JNDI_NAME, and changing one without the
			// other breaks the lookup.
			Object ref = jndiContext.lookup("airline/ReservationLocalHome");
			// A plain cast is used here, where the remote home in ReservationFacadeUtil is
			// narrowed.
			return (ReservationLocalHome) ref;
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
                            System.err.println("ReservationUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
                            e.printStackTrace();
                            // Returns null when the local host cannot be resolved; hexServerIP
                            // stays null, so the next call tries again.
                            return null;
                    }
                    byte[] serverIP = localInetAddress.getAddress();
                    hexServerIP = hexFormat( getInt(serverIP), 8 );
                }
                String hashcode = hexFormat(System.identityHashCode(o), 8);
                tmpBuffer.append( hexServerIP );
                tmpBuffer.append( hashcode );

                // Keeps the low 32 bits of the millisecond clock, which become the first 8 hex
                // digits.
                int timeLow = (int)System.currentTimeMillis() & 0xFFFFFFFF;
                int node = seeder.nextInt();

                StringBuffer guid = new StringBuffer( 32 );
                guid.append(hexFormat( timeLow, 8 ));
                guid.append(tmpBuffer.toString());
                guid.append(hexFormat( node, 8 ));
                return guid.toString();
	}

  /**
   * Reads four bytes big-endian, shifting them by 24, 16, 8 and 0 bits. Example: bytes 192, 168,
   * 0, 1 give 0xC0A80001.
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
   * Example: 4096 gives "1000", padded to "00001000".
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

}
