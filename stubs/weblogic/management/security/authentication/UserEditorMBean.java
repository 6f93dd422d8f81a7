// Stands in for WebLogic's UserEditorMBean: a provider that creates users.
package weblogic.management.security.authentication;

public interface UserEditorMBean {

	/**
	 * Declares no checked exceptions, unlike WebLogic, where createUser throws
	 * AlreadyExistsException.
	 */
	void createUser(String userName, String password, String description);

}
