/*
 * Checks that a login exception stored in system properties under KEY is handed out once, then
 * gone.
 */
package com.jalretra.security.util;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Hashtable;

import org.junit.jupiter.api.Test;

class SystemExceptionAccessTest {

	@Test
	void storedLoginExceptionIsHandedOutOnce() {
		// System properties are shared across the JVM, so a table left by another run is removed
		// to make the first read null.
		System.getProperties().remove(SystemExceptionAccess.KEY);
		assertNull(SystemExceptionAccess.getLastLoginException("app"));

		Hashtable<String, Exception> stored = new Hashtable<String, Exception>();
		Exception failure = new Exception("bad password");
		stored.put("login.app", failure);
		System.getProperties().put(SystemExceptionAccess.KEY, stored);

		assertSame(failure, SystemExceptionAccess.getLastLoginException("app"));
		assertNull(SystemExceptionAccess.getLastLoginException("app"));
	}

}
