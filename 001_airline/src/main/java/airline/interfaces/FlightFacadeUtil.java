/*
 * Finds the remote FlightFacadeHome through JNDI and builds 32-hex-digit identifier strings. Each
 * getHome variant looks up the home, narrows it with the RMI-IIOP helper and closes the naming
 * context. The Class used for narrowing is resolved once and cached in a static field.
 * generateGUID joins the clock, the host address, the argument's identity hash and a SecureRandom
 * value, and keeps the hex host address in a static after the first success.
 */
package airline.interfaces;

import java.util.Hashtable;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class FlightFacadeUtil {
	
	/**
	 * The context is closed in finally, so it is released whether the lookup and narrow succeed or
	 * throw.
	 */
	public static FlightFacadeHome getHome() throws NamingException {
		InitialContext ctx = new InitialContext();
		try {
			Object obj = ctx.lookup("ejb/FlightFacade");
			return (FlightFacadeHome)
			javax.rmi.PortableRemoteObject.narrow(obj,flightFacadeHomeClass != null ? flightFacadeHomeClass : (flightFacadeHomeClass = classForName("airline.interfaces.FlightFacadeHome")));
		} finally {
			ctx.close();
		}
	}
	
	/**
	 * Same lookup, but the InitialContext is built from the caller's properties.
	 */
	public static FlightFacadeHome getHome(Hashtable jndiProperties) throws NamingException {
		InitialContext ctx = new InitialContext(jndiProperties);
		try {
			Object obj = ctx.lookup("ejb/FlightFacade");
			return (FlightFacadeHome)
			javax.rmi.PortableRemoteObject.narrow(obj,flightFacadeHomeClass != null ? flightFacadeHomeClass : (flightFacadeHomeClass = classForName("airline.interfaces.FlightFacadeHome")));
		} finally {
			ctx.close();
		}
	}
	private static String hexServerIP = null;
	private static final java.security.SecureRandom seeder = new java.security.SecureRandom();
	
	/**
	 * Each part is 8 hex digits, in order: low time bits, host address, identity hash, random int.
	 * Returns null when the local host cannot be resolved.
	 */
	public static final String generateGUID(Object o) {
		StringBuffer tmpBuffer = new StringBuffer(16);
		if (hexServerIP == null) {
			java.net.InetAddress localInetAddress = null;
			try {
				localInetAddress = java.net.InetAddress.getLocalHost();
			} catch (java.net.UnknownHostException e) {
				System.err.println("FlightFacadeUtil: Could not get the local IP address using "
				+ "InetAddress.getLocalHost()!");
				e.printStackTrace();
				return null;
			}
			
			byte [] serverIP = localInetAddress.getAddress();
			hexServerIP = hexFormat(getInt(serverIP), 8);
		}
		String hashcode = hexFormat(System.identityHashCode(o), 8);
		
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
	 * Reads bytes 0 to 3 big-endian: {1,2,3,4} becomes 0x01020304.
	 */
	private static int getInt(byte[] bytes) {
		int i = 0;
		int j = 24;
		int k = 0;
		while (j >= 0) {
			int l = bytes[k] & 0xFF;
			i += l << j;
			j -= 8;
			k++;
		}
		return i;
	}
	
	/**
	 * Pads to the given width with leading zeros: hexFormat(255, 8) gives 000000ff; negative ints
	 * already yield 8 digits.
	 */
	private static String hexFormat(int i, int j) {
		String s = Integer.toHexString(i);
		return padHex(s, j) + s;
	}
	
	private static String padHex(String s, int i) {
		StringBuffer tmpBuffer = new StringBuffer();
		if (s.length() < i) {
			for (int j = 0; j < i - s.length(); j++) {
				tmpBuffer.append('0');
			}
		}
		return tmpBuffer.toString();
	}
	static Class flightFacadeHomeClass;
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
