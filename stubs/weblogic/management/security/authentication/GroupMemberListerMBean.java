// Stands in for WebLogic's GroupMemberListerMBean: a provider that lists a group's members.
package weblogic.management.security.authentication;

/**
 * Empty here, while WebLogic's GroupMemberListerMBean declares listGroupMembers.
 */
public interface GroupMemberListerMBean {
}
