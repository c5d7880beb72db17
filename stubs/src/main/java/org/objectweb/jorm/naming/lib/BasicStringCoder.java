/* Stand-in for JORM's org.objectweb.jorm.naming.lib.BasicStringCoder: written from the airline module's calls only. */
package org.objectweb.jorm.naming.lib;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PExceptionCoder;
import org.objectweb.jorm.naming.api.PNCStringCoder;

/** Codes values one after the other: 'N' for null, or 'I' and the number, each ended by ';'. */
public class BasicStringCoder implements PNCStringCoder {
    private final StringBuffer code;
    private int pos = 0;

    public BasicStringCoder() {
        code = new StringBuffer();
    }

    public BasicStringCoder(String code) {
        this.code = new StringBuffer(code);
    }

    public void putOint(Integer value) throws PExceptionCoder {
        code.append(value == null ? "N" : "I" + value).append(';');
    }

    public String getStringCode() throws PExceptionCoder {
        return code.toString();
    }

    public Integer getOint() throws PException {
        int end = code.indexOf(";", pos);
        if (end < 0) {
            throw new PExceptionCoder("No more value in the code: " + code);
        }
        String field = code.substring(pos, end);
        pos = end + 1;
        if (field.equals("N")) {
            return null;
        }
        if (!field.startsWith("I")) {
            throw new PExceptionCoder("Not an integer: " + field);
        }
        try {
            return Integer.valueOf(field.substring(1));
        } catch (NumberFormatException e) {
            throw new PExceptionCoder(e, "Not an integer: " + field);
        }
    }
}
