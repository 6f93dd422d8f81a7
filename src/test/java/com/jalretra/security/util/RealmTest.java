/*
 * Checks the editor over realms with no CAS provider, or with providers that lack methods or fail.
 * Plain only names itself. Reader knows one user name, or throws on every query when given null,
 * which imitates a provider that is down.
 */
package com.jalretra.security.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import weblogic.management.StandInServer;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.UserReaderMBean;

class RealmTest {

	static class Plain implements AuthenticationProviderMBean {
		public String getProviderClassName() {
			return "plain";
		}
	}

	static class Reader extends Plain implements UserReaderMBean {
		final String known;

		Reader(String known) {
			this.known = known;
		}

		public boolean userExists(String userName) {
			if (known == null) {
				throw new IllegalStateException("provider down");
			}
			return known.equals(userName);
		}
	}

	@Test
	void doesUserExistAsksEachReaderAndSkipsFailures() throws Exception {
		// Plain is no UserReaderMBean and Reader(null) throws. alice being found proves the
		// failure did not stop the search, and bob is known to none.
		StandInServer.start(new Plain(), new Reader(null), new Reader("alice"));
		assertTrue(UserEditor.doesUserExist("alice"));
		assertFalse(UserEditor.doesUserExist("bob"));
	}

	@Test
	void noEditorWithoutTheCasProvider() throws Exception {
		StandInServer.start(new Plain(), new Reader("alice"));
		// Without the CAS provider the lookup yields null instead of throwing.
		assertNull(UserEditor.getUserPropertyEditor());
	}

	@Test
	void providerLackingTheInterfacesAndMethods() {
		// The constructor accepts any provider. The failures come later as NoSuchMethodException,
		// showing the methods are looked up by name.
		UserEditor editor = new UserEditor(new Plain());
		assertThrows(NoSuchMethodException.class, () -> editor.getUserEditor());
		assertThrows(NoSuchMethodException.class, () -> editor.getUserProperty("alice", UserEditor.EMAIL_PROPERTY));
	}

}
