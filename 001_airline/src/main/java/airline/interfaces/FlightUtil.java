/*
 * Finds the local FlightLocalHome through JNDI and generates 32-hex-digit identifier strings with
 * the same scheme as FlightFacadeUtil. The parts are low clock bits, the host address cached in a
 * static after the first success, the argument's identity hash and a SecureRandom int.
 */
package airline.interfaces;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class FlightUtil {
	
	/**
	 * A local home needs no RMI narrowing, so the lookup result is cast directly; the context is
	 * closed in finally either way.
	 */
	public static FlightLocalHome getLocalHome() throws NamingException {
		InitialContext ctx = new InitialContext();
		try {
			Object obj = ctx.lookup("airline/FlightLocalHome");
			return (FlightLocalHome)
			obj;
		} finally {
			ctx.close();
		}
	}
	private static String hexServerIP = null;
	private static final java.security.SecureRandom seeder = new java.security.SecureRandom();
	
	/**
	 * Returns null if InetAddress.getLocalHost fails, leaving the cached address unset so a later
	 * call tries again.
	 */
	public static final String generateGUID(Object o) {
		StringBuffer tmpBuffer = new StringBuffer(16);
		if (hexServerIP == null) {
			java.net.InetAddress localInetAddress = null;
			try {
				localInetAddress = java.net.InetAddress.getLocalHost();
			} catch (java.net.UnknownHostException e) {
				System.err.println("FlightUtil: Could not get the local IP address using "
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
	
	private static String hexFormat(int i, int j) {
		String s = Integer.toHexString(i);
		return padHex(s, j) + s;
	}
	
	/**
	 * Returns only the zeros; hexFormat appends the digits, so "3f" with width 8 gets six zeros.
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
