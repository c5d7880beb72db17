package airline.interfaces;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This is to be used by all clients gaining access to the Sequence bean, via
 * its local home interface. The class provides static access to this
 * interface.
 * 
 * This class references the JNDI name with the EJB
 * {@link SequenceLocalHome}, which must match the name used during
 * deployment.
 * 
 * This class also provide API access to generate a new GUID for those cases
 * when some means of unique string generation is needed.
 */
public class SequenceUtil
{
   /**
    * The String version of the server IP address, formatted as an 8
    * character string.
    */
   private static String hexServerIP = null;
   /**
    * Random source for the last part of each GUID.
    */
   private final static SecureRandom seeder = new SecureRandom();

   /**
    * Gets the SequenceLocalHome.
    */
   public static SequenceLocalHome getLocalHome() throws NamingException
   {
      InitialContext lContext = new InitialContext();
      try {
         return (SequenceLocalHome)lContext.lookup(
            SequenceLocalHome.JNDI_NAME);
      }
      finally {
         lContext.close();
      }
   }

   /**
    * Generates a global unique identifier String most often used to generate a
    * primary key, but in rare cases like a Stateful session Bean, a bean id.
    *
    * @param  o Object used to differentiate between multiple instances of this
    * utility in the same server.
    *
    * @return String  GUID, or null if the local address cannot be found
    */
   public final static String generateGUID(Object o) {

       // Holds the 16-character middle part: the 8-character address, then the 8-character
       // identity hash.
       StringBuffer tmpBuffer = new StringBuffer(16);
       int sysHash = 0;

       // Not synchronized, so concurrent callers may each compute the
       // server address once.
       if (hexServerIP == null) {
           InetAddress addr = null;

           try {
              addr = InetAddress.getLocalHost();
           } catch (UnknownHostException ex) {
               System.err.println("SequenceUtil: Could not get the local IP address using InetAddress.getLocalHost()!");
               ex.printStackTrace();
               // Returns null without caching, so the next call tries the lookup again.
               return null;
           }

           byte[] ipaddr = addr.getAddress();
           // getInt reads exactly four bytes, so this needs an address of at least four bytes;
           // only the first four count.
           int address = getInt(ipaddr);
           hexServerIP = hexFormat(address, 8);
       }

       // The identity hash separates GUIDs made at the same moment for different objects.
       sysHash = System.identityHashCode(o);
       tmpBuffer.append(hexServerIP);
       tmpBuffer.append(hexFormat(sysHash, 8));

       // The cast keeps only the low 32 bits of the clock; the mask changes nothing.
       int timeLow = (int) System.currentTimeMillis()
               & 0xFFFFFFFF;
       int node = seeder.nextInt();

       // Result is always 32 hex characters: time, address, identity hash, random, 8 each.
       StringBuffer guid = new StringBuffer(32);
       guid.append(hexFormat(timeLow, 8));
       guid.append(tmpBuffer.toString());
       guid.append(hexFormat(node, 8));

       return guid.toString();
   }

   /**
    * Returns the integer form of the first four bytes of an array. Highest
    * Significant Byte first.
    */
   private static int getInt(byte[] bytes) {
       int i = 0;
       int j = 24;

       for (int k = 0; j >= 0; k++) {
           int l = bytes[k] & 0xff;
           // Shifts 24, 16, 8, 0; bytes {192,168,0,1} give 0xC0A80001.
           i += l << j;
           j -= 8;
       }

       return i;
   }

   /**
    * Formats an int as hex, left-padded with zeros to j characters.
    */
   private static String hexFormat(int i, int j) {
       String s = Integer.toHexString(i);
       // 255 with j=8 gives "000000ff"; values already 8 digits long get no padding.
       return padHex(s, j) + s;
   }

   /**
    * Returns a string of zeros with length (i - string length), or an empty
    * string if s is already long enough.
    */
   private static String padHex(String s, int i) {
       StringBuffer tmpBuffer = new StringBuffer();

       if (s.length() < i) {
           for (int j = 0; j < i - s.length(); j++) {
               tmpBuffer.append('0');
           }
       }

       return tmpBuffer.toString();
  }
}
