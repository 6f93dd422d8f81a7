// Stands in for WebLogic's DomainMBean: the server's active domain.
package weblogic.management.configuration;

public interface DomainMBean {

	/**
	 * WebLogic's DomainMBean has many more getters; only this one is declared here.
	 */
	SecurityConfigurationMBean getSecurityConfiguration();

}
