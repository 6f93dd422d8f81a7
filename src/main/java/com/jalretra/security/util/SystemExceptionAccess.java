/*
 * Fetches exceptions left in a Hashtable that is stored among the system properties under KEY;
 * each entry is keyed as type, then a dot, then key.
 */
package com.jalretra.security.util;

import java.util.Hashtable;

public class SystemExceptionAccess {

	public static final String KEY = "SystemExceptionAccess";
	
	public static final String login = "login";
	
	public static Exception getLastLoginException(String binding) {
		return getException(login, binding);
	}
	
	public static Exception getException(String type,String key) {
		Hashtable ht = (Hashtable) System.getProperties().get(SystemExceptionAccess.KEY);
		Exception e = null;
		if (ht != null) {
			// remove makes each stored exception readable once, so a second call for the same key
			// returns null.
			e = (Exception) ht.remove(type + "." + key);
		}
		
		return e;
	}
	
}
