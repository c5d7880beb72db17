/* Stand-in for JORM's org.objectweb.jorm.naming.api.PNameGetter: written from the airline module's calls only. */
package org.objectweb.jorm.naming.api;

import java.util.Date;

import org.objectweb.jorm.api.PException;

/** Hands out the fields of a name, by field name. */
public interface PNameGetter {
    byte pngetByteField(String fn, Object ctx) throws PException;

    Byte pngetObyteField(String fn, Object ctx) throws PException;

    char pngetCharField(String fn, Object ctx) throws PException;

    Character pngetOcharField(String fn, Object ctx) throws PException;

    short pngetShortField(String fn, Object ctx) throws PException;

    Short pngetOshortField(String fn, Object ctx) throws PException;

    int pngetIntField(String fn, Object ctx) throws PException;

    Integer pngetOintField(String fn, Object ctx) throws PException;

    long pngetLongField(String fn, Object ctx) throws PException;

    Long pngetOlongField(String fn, Object ctx) throws PException;

    String pngetStringField(String fn, Object ctx) throws PException;

    byte[] pngetByteArrayField(String fn, Object ctx) throws PException;

    char[] pngetCharArrayField(String fn, Object ctx) throws PException;

    Date pngetDateField(String fn, Object ctx) throws PException;
}
