// Stands in for WebLogic's MemberGroupListerMBean: a provider that lists a member's groups.
package weblogic.management.security.authentication;

/**
 * Empty here, while WebLogic's MemberGroupListerMBean declares listMemberGroups.
 */
public interface MemberGroupListerMBean {
}
