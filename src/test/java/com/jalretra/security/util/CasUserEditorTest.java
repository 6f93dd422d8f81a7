package com.jalretra.security.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.cas.security.providers.authentication.manageable.CASAuthenticationProviderImpl;

import weblogic.management.StandInServer;

class CasUserEditorTest {

	CASAuthenticationProviderImpl cas = new CASAuthenticationProviderImpl();
	UserEditor editor;

	@BeforeEach
	void start() throws Exception {
		// The non-CAS reader comes first, so the editor must pick the provider by kind, not by
		// position.
		StandInServer.start(new RealmTest.Reader("bob"), cas);
		editor = UserEditor.getUserPropertyEditor();
		// alice starts each test with no properties, a null status and lastAccess set to now.
		editor.getUserEditor().createUser("alice", "secret", "test user");
	}

	@Test
	void editorIsTheCasProviderAfterAnother() {
		// assertSame proves the editor wraps this very instance, so the test can inspect cas.users
		// directly.
		assertSame(cas, editor.getAuthenticationProvider());
	}

	@Test
	void userProperties() throws Exception {
		editor.setUserProperty("alice", UserEditor.EMAIL_PROPERTY, "alice@example.com");
		assertEquals("alice@example.com", editor.getUserProperty("alice", UserEditor.EMAIL_PROPERTY));
		// An unset key reads back as null from the user's map rather than failing.
		assertNull(editor.getUserProperty("alice", UserEditor.SECURITY_QUESTION_PROPERTY));
		// The stub throws IllegalArgumentException for an unknown user. Expecting
		// InvocationTargetException shows the editor calls the provider through reflection and
		// lets the wrapped failure escape.
		assertThrows(InvocationTargetException.class, () -> editor.getUserProperty("nobody", UserEditor.EMAIL_PROPERTY));
	}

	@Test
	void resetPasswordExpired() throws Exception {
		editor.resetPasswordExpired("alice", "fresh");
		assertEquals("fresh", cas.users.get("alice").password);
		assertTrue(cas.users.get("alice").expired);
	}

	@Test
	void userStatus() throws Exception {
		// The status field is a Boolean that was never set, so it is null.
		assertNull(editor.getUserStatus("alice"));
		editor.setUserStatus("alice", Boolean.FALSE);
		assertFalse(editor.getUserStatus("alice"));
		editor.setUserStatus("alice", Boolean.TRUE);
		assertTrue(editor.getUserStatus("alice"));
	}

	@Test
	void lastAccessStampedByChange() throws Exception {
		// The epoch is 0 ms, so any stamp taken during the test compares greater.
		cas.users.get("alice").lastAccess = new Date(0);
		editor.setUserProperty("alice", UserEditor.SECURITY_ANSWER_PROPERTY, "blue");
		assertTrue(editor.getUserLastAccess("alice").getTime() > 0);
	}

	@Test
	void typedGettersReturnTheProvider() throws Exception {
		// The stub implements every one of these interfaces, so all seven typed getters must
		// return the same object.
		assertSame(cas, editor.getUserEditor());
		assertSame(cas, editor.getPasswordEditor());
		assertSame(cas, editor.getGroupEditor());
		assertSame(cas, editor.getUserReader());
		assertSame(cas, editor.getGroupReader());
		assertSame(cas, editor.getGroupMemberLister());
		assertSame(cas, editor.getMemberGroupLister());
	}

}
