/*
 * Accessor that adds reading and writing of an int index and a String name, each of which may
 * throw PException.
 */
package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

public interface SequenceAccessor extends PAccessor {


    public void 	paSetIndex(int in) throws PException;

    public int		paGetIndex() throws PException;

   public void 	paSetName(String name) throws PException;

   public String 	paGetName() throws PException;

  
}
