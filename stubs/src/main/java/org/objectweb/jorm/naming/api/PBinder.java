/* Stand-in for JORM's org.objectweb.jorm.naming.api.PBinder: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.perseus.cache.api.CacheManager;

/** The naming context of one class: codes its names and binds them to PBindings. */
public interface PBinder extends PNamingContext {
    void setPClassMapping(PClassMapping pcm);

    PClassMapping getBinderClassMapping();

    void setCacheManager(CacheManager cm) throws PException;

    void bind(PName pn, PBindingCtrl pb) throws PException;

    void unbind(PBindingCtrl pb) throws PException;

    PName decodeAbstract(Object oid, Object ctx) throws PExceptionNaming, UnsupportedOperationException;

    PName decodeOint(Integer oid) throws PExceptionNaming, UnsupportedOperationException;

    Integer encodeOint(PName pn) throws PExceptionNaming, UnsupportedOperationException;

    PName decodeString(String code) throws PExceptionNaming;

    String encodeString(PName pn) throws PExceptionNaming;
}
