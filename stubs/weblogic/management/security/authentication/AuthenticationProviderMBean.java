// Stands in for WebLogic's AuthenticationProviderMBean: an authentication provider of a realm.
package weblogic.management.security.authentication;

public interface AuthenticationProviderMBean {

	/**
	 * WebLogic's version also inherits name, description and version getters; this stub has only
	 * this one.
	 */
	String getProviderClassName();

}
