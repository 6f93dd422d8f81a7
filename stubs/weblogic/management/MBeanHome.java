// Stands in for WebLogic's MBeanHome: the management home that the server serves through JNDI.
package weblogic.management;

import weblogic.management.configuration.DomainMBean;

public interface MBeanHome {

	/**
	 * WebLogic's MBeanHome declares many more methods; this stub keeps only getActiveDomain.
	 */
	DomainMBean getActiveDomain();

}
