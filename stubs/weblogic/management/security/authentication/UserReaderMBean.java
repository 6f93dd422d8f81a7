// Stands in for WebLogic's UserReaderMBean: a provider that can tell whether a user exists.
package weblogic.management.security.authentication;

public interface UserReaderMBean {

	/**
	 * WebLogic's UserReaderMBean also declares listUsers and getUserDescription; this stub has
	 * only userExists.
	 */
	boolean userExists(String userName);

}
