package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionCoder;
import org.objectweb.jorm.naming.api.PExceptionExisting;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PNCStringCoder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.naming.lib.BasicPNamingContext;
import org.objectweb.jorm.naming.lib.BasicStringCoder;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.perseus.cache.api.CacheEntry;
import org.objectweb.perseus.cache.api.CacheException;
import org.objectweb.perseus.cache.api.CacheManager;
import org.objectweb.perseus.cache.api.FixableCacheEntry;

public class ReservationPKBinder
    extends BasicPNamingContext
    implements PBinder, PNamingContext
{

// Class Mapping of this binder
  private PClassMapping pcmbinder        = null;
// PName representing the null value
  private PName         nullPName        = null;
  protected CacheManager bindingcache        = null;
// identifier value that decodes to the null PName
  private Integer reservationId=null;


  public ReservationPKBinder() {
    super();
  }

  public ReservationPKBinder(PClassMapping p) {
    super();
    pcmbinder = p;
  }

  public void setPClassMapping(PClassMapping p) {
    pcmbinder = p;
  }


  public void setNullPName(Object oid) throws PException {
    if (oid instanceof ReservationPKPName)
      nullPName = (ReservationPKPName) oid;
    else if (oid instanceof ReservationPKPNG) {
      nullPName = new ReservationPKPName((Integer) ((ReservationPKPNG) oid).pnGetReservationId(null), this);
    }
    else if (oid instanceof PNameGetter) {
      nullPName = new ReservationPKPName((Integer) ((PNameGetter) oid).pngetOintField("reservationId", null), this);
    }
  }


  public PBinding lookup(PName id) throws PException {


// check for null PName
   if (id==null)
   	throw new PExceptionNaming("This pname is null");
    // The null PName is never bound, so it resolves to no binding without consulting the cache.
    if (id.isNull())
      return null;

    if (bindingcache != null) {
      CacheEntry entry = bindingcache.lookup(id);
      // A missing cache entry means the name is not bound here and gives null, not an exception.
      if (entry == null)
        return null;
      else {
        return (PBinding) entry.getCeObject();
      }
    }
    else {
      throw new PExceptionProtocol("No internal cache: should be managed externally!");
    }
  }

  public void bind(PName id, PBindingCtrl pb) throws PException {

// check for null PName
   if (id==null)
   	throw new PExceptionNaming("This pname is null");
//Check for null pbinding
    if (pb==null)
    	throw new PExceptionNaming("This pbinding is null");
// verify that we manipulate PNames built by this binder

      if (id instanceof ReservationPKPName) {
      	if (! id.getPNameManager().equals(this))
      		throw new PExceptionNaming("This pname is not valid in this binder");
      	} 
      else 
      		throw new PExceptionNaming("Can only bind ReservationPKPName");


      if (! pb.getPClassMapping().equals(pcmbinder))   	
      	throw new PExceptionNaming("This pbinding is not valid in this binder");
      	
      	
//! NULL PNAME
    if (id.isNull())
      throw new PExceptionNaming("This PName represent the null value");	

    // The next status is computed before the cache is touched, so an illegal transition throws
    // with no cache entry left behind.
    byte nextStatus = PStateGraph.nextStatePBinding(pb.getStatus(), (byte) 1);
    if (nextStatus == PStateGraph.FORBIDDEN)
      throw new PExceptionProtocol("Unauthorized operation: status =" +pb.getStatus());


    if (bindingcache != null) {
      // Binding and fixing happen under one lock on the cache so no other thread can evict or
      // rebind the entry between the two calls.
      synchronized (bindingcache) {
        try {
          // The entry is fixed right after binding so the cache keeps it while the binding holds
          // this PName; unbind undoes this with unfix.
          CacheEntry entry = bindingcache.bind(id, pb);
          bindingcache.fix(entry);
        }
        catch (CacheException ce) {
          throw new PException(ce, "[" + pcmbinder.getClassName() + "]: problem with cache management");
        }
      }
    }

    // The PName and status are set only after the cache step succeeds, so a CacheException leaves
    // the binding unchanged.
    pb.setPName(id);
    pb.setStatus(nextStatus);

  }
	public PClassMapping getBinderClassMapping() {
		return (PClassMapping) pcmbinder;
	}

  public void unbind(PBindingCtrl pb) throws PException {
// Check for null binding
    if (pb==null)
      throw new PExceptionNaming("This pbinding is null");	

    byte nextStatus = PStateGraph.nextStatePBinding(pb.getStatus(), (byte) 2);
    if (nextStatus == PStateGraph.FORBIDDEN)
      throw new PExceptionProtocol("Unauthorized operation: status =" +pb.getStatus());
    // An unchanged status means the binding is not bound, so the call returns quietly.
    if (nextStatus == pb.getStatus())
      return;
    PName pn = pb.getPName();
    if (pn == null)
      throw new PExceptionNaming("This PBinding is not bounded with a pname");

    if (! pb.getPClassMapping().equals(pcmbinder))   	
      	throw new PExceptionNaming("This pbinding is not valid in this binder");
        	
    if (bindingcache != null) {
      synchronized (bindingcache) {
        try {
          // The fix count is read from the entry of this PName; a fixed entry is unfixed, and the
          // binding is detached, which undoes bind.
          CacheEntry entry = bindingcache.lookup(pn);
          if (((FixableCacheEntry) entry).getCeFixCount() != 0) {
            bindingcache.unfix(entry);
          }
          pb.setPName(null);
          pb.setStatus(nextStatus);
        }
        catch (CacheException ce) {
          throw new PException(ce, "[" + pcmbinder.getClassName() + "]: problem with cache management");
        }
      }
    }
    else {
      pb.setPName(null);
      pb.setStatus(nextStatus);
    }
  }


  public boolean codingSupported(short coding) {
    // Only these three coding constants are reported as supported.
    switch (coding) {
      case -32768:
      case 256:
      case 1024:
        return true;
      default:
        return false;
    }
  }

// Only decode the pnGetReservationId
  public PName decodeAbstract(Object oid, Object optional) throws PExceptionNaming, UnsupportedOperationException {
    if (oid instanceof ReservationPKPNG) {
      try {
        // Both null test against the field reservationId, which nothing in this class sets, so
        // only a null identifier maps to the null PName unless that field is set elsewhere.
        if (((ReservationPKPNG) oid).pnGetReservationId(optional) == null && reservationId == null) {
          return getNull();
        }
        else if (((ReservationPKPNG) oid).pnGetReservationId(optional) != null && ((ReservationPKPNG) oid).pnGetReservationId(optional).equals(reservationId)) {
          return getNull();
        }
        return new ReservationPKPName((Integer) ((ReservationPKPNG) oid).pnGetReservationId(optional), this);

      }
      catch (PException pe) {
        throw new PExceptionNaming(pe, "Wrong name structure!!");
      }
    }
    else if (oid instanceof PNameGetter) {
      try {
        if (((PNameGetter) oid).pngetOintField("reservationId", optional) == null && reservationId == null) {
          return getNull();
        }
        else if (((PNameGetter) oid).pngetOintField("reservationId", optional) != null && ((PNameGetter) oid).pngetOintField("reservationId", optional).equals(reservationId)) {
          return getNull();
        }
        return new ReservationPKPName((Integer) ((PNameGetter) oid).pngetOintField("reservationId", optional), this);
      }
      catch (PException pe) {
        throw new PExceptionNaming(pe, "Wrong name structure!!");
      }
    }
    else {
      throw new PExceptionNaming("A PNamegetter is required to decode this object :" + oid);
    }
  }



  /** encoding.
  * Returns the PName itself after checking that it was built by this binder.
  * @param o the PName to encode.
  * @exception PExceptionNaming the PName does not belong to this binder.
  */
  public Object encodeAbstract (PName o) throws PExceptionNaming, UnsupportedOperationException {
    if (! (o instanceof ReservationPKPName))
      	throw new PExceptionNaming("This binder decode only ReservationPKPName");
      	// Check PNCManagment
      	if (! o.getPNameManager().equals(this))
      		throw new PExceptionNaming("This pname is not valid in this pnc");   		  
    // Encoding returns the PName object itself; no separate form is built.
    return o;
  }




  /** Test if this binder supports composites having a dynamic structure.
    */
  public boolean supportDynamicComposite() {
    return true;
  }
   

  /** Test  if a new field can be add to a composite.
    * @param fpn the primary key (generaly the name) of the field.
    * @param type the type of the field.
    */
  public boolean supportCompositeField(String fpn, PType type) {
    return true;
  }


  public boolean supportStaticComposite() {
    return true;
  }



  public PName export(Object key, Object item) throws PException {
    // A name already owned by this binder is returned as is; any other ReservationPKPName is
    // copied under this binder.
    if (item instanceof ReservationPKPName ) {
      if (((PName) item).getPNameManager() == this)
        return (PName) item;
      else
        return new ReservationPKPName(this,(PName)item); 
    }
    else
      throw new PExceptionNaming("Not supported. You must the export method with a ctx parameter which is the accessor");
  }


  public PName export(Object ctx, Object item, Object fpn) throws PException {


// check for null item
   if (item==null)
   	throw new PExceptionNaming("Cannot export null!");



      if (item instanceof ReservationPKPName) {
      	if (((PName) item).getPNameManager() == this)
        	return (PName)item;
        else
        	return new ReservationPKPName(this,(PName)item); 
      } 
      else if (! (item instanceof PBindingCtrl))
      	throw new PExceptionNaming("The item cannot be exported by this binder: " + item);
      	
      	PBindingCtrl pb = (PBindingCtrl) item; 


    byte nextStatus = PStateGraph.nextStatePBinding(pb.getStatus(), (byte) 3);
    // FORBIDDEN is the value the state graph returns for a transition it forbids; unexport checks
    // for it the same way.
    if (nextStatus == PStateGraph.FORBIDDEN)
      throw new PExceptionProtocol("Unauthorized operation");	    
    
// Get pname only if cast is ok.
    ReservationPKPName pkp = null;

          // If it is a Pname
      	if (fpn instanceof PName)
        	pkp = new ReservationPKPName(this,(PName) fpn);
      else if (item instanceof ReservationPKPNG && fpn instanceof PAccessor) 
      	pkp = new ReservationPKPName(((ReservationPKPNG) item).pnGetReservationId(fpn), this);
      else if (fpn instanceof ReservationPKPNG) 
      	pkp = new ReservationPKPName(((ReservationPKPNG) fpn).pnGetReservationId(null), this);
	  else if (fpn instanceof PNameGetter) 
	    	pkp = new ReservationPKPName((Integer) ((PNameGetter) fpn).pngetOintField("reservationId", null), this);
      else
      	throw new PExceptionNaming("This item cannot be exported by this binder");
        
       
    if (bindingcache != null) {
      synchronized (bindingcache) {
        // Check if there is not another object with the same PName
    	    CacheEntry entry = bindingcache.lookup(pkp);
        if (entry != null)
          throw new PExceptionExisting("[" + pcmbinder.getClassName() + "]: an object has been already export with the same identifier");
        try {
          entry = bindingcache.bind(pkp, item);
          bindingcache.fix(entry);
        }
        catch (CacheException ce) {
          throw new PException(ce, "[" + pcmbinder.getClassName() + "]: problem with cache management");
        }
      }
    }

    // Without a cache manager the export still succeeds but nothing records it, so lookup and the
    // first unexport cannot find it later.
    pb.setPName(pkp);
    pb.setStatus(nextStatus);


	 	return pkp;
  }


  /** null PName.   
    * Return a PName which equals to the value null
    * @return the PName of a null value
    */
 public PName getNull() {
    // The null PName is created lazily and then shared, because isNull tests identity against this
    // exact instance.
    if (nullPName == null) {
      nullPName = ReservationPKPName.nullPName(this);
	  }

    return nullPName;
  }
 
 
  /** resolve.  Returns the given PName after checking that it belongs to this binder.
  * @param fpn not used.
  * @param optional the PName to resolve. Cannot be null.
  * @exception PExceptionNaming the PName is null or not valid in this binder.
  * @return the given PName
  */
  public PName resolve(Object fpn, PName optional) throws PException {
// check for null PName
   if (optional==null)
   	throw new PExceptionNaming("This pname is null");
   	
      if (! optional.getPNameManager().equals(this))
      		throw new PExceptionNaming("This pname is not valid in this binder"); 	
      		
    return optional;

  }
 
// Unexport using PName only !!!!
  public void unexport(Object ctx, PName pname) throws PException {
    
    if (pname.isNull())
      throw new PExceptionProtocol("[" + pcmbinder.getClassName() + "]: cannot unexport with a null pname.");

    if (bindingcache != null) {
    	// This variant needs the cache because the binding can only be found through the PName; it
    	// throws if there is no cache manager.
    	CacheEntry entry = bindingcache.lookup(pname);
      if (entry == null)
        throw new PExceptionProtocol("Unauthorized operation: No Pbinding found");	    
	    	PBindingCtrl pb = (PBindingCtrl) entry.getCeObject();
		    byte nextStatus = PStateGraph.nextStatePBinding(pb.getStatus(), (byte) 4);
		    if (nextStatus == PStateGraph.FORBIDDEN)
		      throw new PExceptionProtocol("Unauthorized operation: status =" +pb.getStatus());
		    else
		    	pb.setStatus(nextStatus);
    }
    else 
    throw new PExceptionProtocol("Unauthorized operation: No Pbinding can be found without a CacheManager");
  }
  
// Unexport using the object or PbindingCtrl...  
  public void unexport(Object ctx, PName pname, Object item) throws PException {
    
    if (pname.isNull())
      throw new PExceptionProtocol("[" + pcmbinder.getClassName() + "]: cannot unexport with a null pname.");
		PBindingCtrl pb =null;

	    // A binding passed as the item is used directly and the cache is consulted only for other
	    // items.
	    if (item instanceof PBindingCtrl)
	    	pb = (PBindingCtrl) item;
	    else if  (bindingcache != null) {
	    	CacheEntry entry = bindingcache.lookup(pname);
		      if (entry != null)
    				pb = (PBindingCtrl)	 entry.getCeObject();
	    }
		if (pb==null)
	        throw new PExceptionProtocol("Unauthorized operation: No Pbinding found");	    
		else {
			

		    byte nextStatus = PStateGraph.nextStatePBinding(pb.getStatus(), (byte) 4);
		    if (nextStatus == PStateGraph.FORBIDDEN)
		      throw new PExceptionProtocol("Unauthorized operation: status =" +pb.getStatus());
		    else
		    	pb.setStatus(nextStatus);
  		}  
 }


  /** CacheManager managment.
  */
  public CacheManager getCacheManager() {
    return bindingcache;
  }

  /** CacheManager managment.
  * Sets the cache manager holding the bindings.
  * @param cm CacheManager
  */
  public void setCacheManager(CacheManager cm) throws PException {
    
      bindingcache = cm;
  }









  /** usefull method for Jorm.   */
  public Integer encodeOint(PName name) throws PExceptionNaming, UnsupportedOperationException {
    return(Integer) ((ReservationPKPName) name).reservationId;
  }





  public PName decodeOint(Integer oid) throws PExceptionNaming, UnsupportedOperationException {
    // The null identifier comes from the null PName itself, so a nullPName set through
    // setNullPName changes which Integer decodes to it.
    Integer nullpn = (Integer) this.getNull().encodeOint();
    // Example: with a null PName holding 0, decodeOint(0) returns that shared null PName rather
    // than a new name holding 0.
    if ((nullpn == null && oid == null) || (nullpn != null && nullpn.equals(oid))) {
      return this.getNull();
    }
    return new ReservationPKPName(oid, this);
  }

  public String encodeString(PName name) throws PExceptionNaming {

      if (! (name instanceof ReservationPKPName))
      	throw new PExceptionNaming("This binder decode only ReservationPKPName");
      // Check PNCManagment
      if (! name.getPNameManager().equals(this))
      		throw new PExceptionNaming("This pname is not valid in this pnc");   		     


    ReservationPKPName pkname = (ReservationPKPName) name;
    PNCStringCoder coder = new BasicStringCoder();
    try {


      // The string code holds only reservationId, so decodeString restores exactly that one field.
      coder.putOint(pkname.reservationId);


      return coder.getStringCode();
    }
    catch (PExceptionCoder pe) {
      throw new PExceptionNaming(pe, "Cannot encode to String");
    }
  }

  public PName decodeString(String code) throws PExceptionNaming {
    try {
      PNCStringCoder coder = new BasicStringCoder(code);
      // A decoded name always belongs to this binder and is never the shared null PName, even for
      // a null identifier.
      ReservationPKPName pkname = new ReservationPKPName(this);


      pkname.reservationId = coder.getOint();


      return pkname;
    }
    catch (PException pe) {
      throw new PExceptionNaming(pe, "Wrong name structure!!");
    }
  }
}
