// Stands in for WebLogic's UserEditorMBean: a provider that edits users.
package weblogic.management.security.authentication;

public interface UserEditorMBean {
}
