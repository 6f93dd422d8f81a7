// Stands in for WebLogic's UserPasswordEditorMBean: a provider that edits user passwords.
package weblogic.management.security.authentication;

/**
 * Empty here, while WebLogic's UserPasswordEditorMBean declares changeUserPassword and
 * resetUserPassword.
 */
public interface UserPasswordEditorMBean {
}
