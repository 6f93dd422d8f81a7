import java.util.Hashtable;

import com.cas.security.providers.authentication.manageable.CASAuthenticationProviderImpl;
import com.jalretra.security.util.SystemExceptionAccess;
import com.jalretra.security.util.UserEditor;

import weblogic.management.StandInServer;

public class Example {

	public static void main(String[] args) throws Exception {
		StandInServer.start(new CASAuthenticationProviderImpl());
		UserEditor editor = UserEditor.getUserPropertyEditor();
		// getUserEditor hands back the provider itself, so the user lands in the stub's in-memory
		// map, which keeps no description.
		editor.getUserEditor().createUser("alice", "secret", "first user");
		editor.getUserEditor().createUser("bob", "hunter2", "second user");

		System.out.println("doesUserExist(alice): " + UserEditor.doesUserExist("alice"));
		// Prints false, because carol was never created and the stub is the only reader.
		System.out.println("doesUserExist(carol): " + UserEditor.doesUserExist("carol"));

		editor.setUserProperty("alice", UserEditor.EMAIL_PROPERTY, "alice@example.com");
		editor.setUserProperty("alice", UserEditor.SECURITY_QUESTION_PROPERTY, "First pet?");
		System.out.println("e-mail: " + editor.getUserProperty("alice", UserEditor.EMAIL_PROPERTY));
		System.out.println("security question: " + editor.getUserProperty("alice", UserEditor.SECURITY_QUESTION_PROPERTY));

		editor.setUserStatus("bob", Boolean.FALSE);
		System.out.println("status(bob): " + editor.getUserStatus("bob"));

		// Expected to leave bob with password changeme and expired set to true, and to restamp his
		// last access.
		editor.resetPasswordExpired("bob", "changeme");
		CASAuthenticationProviderImpl.User bob = ((CASAuthenticationProviderImpl) editor.getAuthenticationProvider()).users.get("bob");
		System.out.println("resetPasswordExpired(bob): password " + bob.password + ", expired " + bob.expired);
		System.out.println("last access(bob): " + editor.getUserLastAccess("bob"));

		// The host's part: a failed login stores its exception for the binding.
		Hashtable<String, Exception> stored = new Hashtable<String, Exception>();
		// The key is login, a dot and the name later passed in, as with the test's login.app for
		// app.
		stored.put(SystemExceptionAccess.login + ".portal", new Exception("password expired"));
		System.getProperties().put(SystemExceptionAccess.KEY, stored);
		System.out.println("last login exception(portal): " + SystemExceptionAccess.getLastLoginException("portal"));
		// Prints null, because a stored exception is handed out only once.
		System.out.println("again: " + SystemExceptionAccess.getLastLoginException("portal"));
	}

}
