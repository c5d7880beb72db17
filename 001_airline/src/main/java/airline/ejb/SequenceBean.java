/*
 * Persistent named counter, created at zero with its name as key and advanced by a block size,
 * returning the new upper value.
 */
package airline.ejb;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;

public abstract class SequenceBean implements EntityBean {

	public String ejbCreate(String name) throws CreateException {
		setName(name);
		setIndex(0);
	    return null;
	}

	public void ejbPostCreate(String name) throws CreateException {
	}

	public abstract int getIndex();

	public abstract void setIndex(int index);

	public abstract String getName();

	public abstract void setName(String name);

	public int getValueAfterIncrementingBy(int blockSize) {
	    // E.g. index 20 with blockSize 10 becomes 30, and 30 is returned.
	    setIndex(getIndex() + blockSize);
	    return getIndex();
	}

}
