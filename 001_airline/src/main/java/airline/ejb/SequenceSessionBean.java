/*
 * Hands out integers per sequence name by reserving blocks from a persistent SequenceBean and
 * serving numbers from memory until the block is used up. setSessionContext must run first to load
 * the block size, retry count and sequence home. getNextSequenceNumber then keeps one Entry per
 * name in _entries for this instance's lifetime.
 */
package airline.ejb;

import airline.interfaces.SequenceLocal;
import airline.interfaces.SequenceLocalHome;
import airline.interfaces.SequenceUtil;

import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.ejb.TransactionRolledbackLocalException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public abstract class SequenceSessionBean implements SessionBean {

	// Variables

	// -- Table des séquences
	private Hashtable _entries = new Hashtable();

	private int _blockSize;

	private int _retryCount;

	private SequenceLocalHome _sequenceHome;

	// Private, internal classes

	private class Entry { // encapsulate
		SequenceLocal sequence;

		/**
		 * Next number to hand out; a multiple of the block size means the current block is used
		 * up.
		 */
		int last;
	}

	// ----------------------------------------------------------------------------
	// Fonctions diverses
	// ----------------------------------------------------------------------------

	/**
	 * getNextSequenceNumber()
	 * 
	 */
	public int getNextSequenceNumber(String name) {
		try {
			Entry entry = (Entry) _entries.get(name);
			if (entry == null) {
				entry = new Entry();
				try {
					// A sequence that does not exist yet is created on first use, starting at
					// zero.
					entry.sequence = _sequenceHome.findByPrimaryKey(name);
				} catch (FinderException e) {
					entry.sequence = _sequenceHome.create(name);
				}
				_entries.put(name, entry);
			}
			// With blockSize 10: the first call sees last 0, moves the counter to 10 and returns
			// 10; later calls give 11 to 19, and at last 20 a new block is fetched. A blockSize of
			// zero makes this % throw ArithmeticException.
			if ((entry.last % _blockSize) == 0) {
				int attempts = 0;
				while (true) {
					try {
						entry.last = entry.sequence
								.getValueAfterIncrementingBy(_blockSize);
						break;
					} catch (TransactionRolledbackLocalException e) {
						// A rolled-back increment is retried up to _retryCount more times, e.g.
						// retryCount 2 allows three attempts in all.
						if (attempts < _retryCount) {
							attempts++;
							continue; // try again
						} else {
							throw new EJBException(e);
						}
					}
				}
			}
			return entry.last++;
		} catch (CreateException e) {
			throw new EJBException(e);
		}
	}

	// ----------------------------------------------------------------------------
	// Interface SessionBean
	// ----------------------------------------------------------------------------

	public SequenceSessionBean() {
	}

	/**
	 * Reads blockSize and retryCount from the bean's JNDI environment; a missing entry or failed
	 * lookup becomes EJBException.
	 */
	public void setSessionContext(SessionContext sc) {
		try {
			Context c = new InitialContext();
			_blockSize = ((Integer) c.lookup("java:comp/env/blockSize"))
					.intValue();
			_retryCount = ((Integer) c.lookup("java:comp/env/retryCount"))
					.intValue();

			_sequenceHome = SequenceUtil.getLocalHome();
		} catch (NamingException e) {
			throw new EJBException(e);
		}
	}

}
