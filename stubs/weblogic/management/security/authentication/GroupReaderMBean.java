// Stands in for WebLogic's GroupReaderMBean: a provider that reads groups.
package weblogic.management.security.authentication;

/**
 * Empty here, while WebLogic's GroupReaderMBean declares groupExists and listGroups.
 */
public interface GroupReaderMBean {
}
