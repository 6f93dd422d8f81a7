// Stands in for WebLogic's SecurityConfigurationMBean: the domain's security configuration.
package weblogic.management.configuration;

import weblogic.management.security.RealmMBean;

public interface SecurityConfigurationMBean {

	/**
	 * WebLogic's SecurityConfigurationMBean declares more methods; this stub declares only
	 * findDefaultRealm.
	 */
	RealmMBean findDefaultRealm();

}
