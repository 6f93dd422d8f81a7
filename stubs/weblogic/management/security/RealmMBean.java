// Stands in for WebLogic's RealmMBean: a security realm and its authentication providers.
package weblogic.management.security;

import weblogic.management.security.authentication.AuthenticationProviderMBean;

public interface RealmMBean {

	/**
	 * WebLogic's RealmMBean also lists authorizers and other providers; this stub only lists
	 * authentication providers.
	 */
	AuthenticationProviderMBean[] getAuthenticationProviders();

}
