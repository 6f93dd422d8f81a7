// Stands in for WebLogic's GroupEditorMBean: a provider that edits groups.
package weblogic.management.security.authentication;

/**
 * Empty here, while WebLogic's GroupEditorMBean declares createGroup and addMemberToGroup.
 */
public interface GroupEditorMBean {
}
