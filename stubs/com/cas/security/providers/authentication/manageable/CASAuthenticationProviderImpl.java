// Stands in for the CAS manageable authentication provider: a small in-memory user store.
package com.cas.security.providers.authentication.manageable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.GroupEditorMBean;
import weblogic.management.security.authentication.GroupMemberListerMBean;
import weblogic.management.security.authentication.GroupReaderMBean;
import weblogic.management.security.authentication.MemberGroupListerMBean;
import weblogic.management.security.authentication.UserEditorMBean;
import weblogic.management.security.authentication.UserPasswordEditorMBean;
import weblogic.management.security.authentication.UserReaderMBean;

public class CASAuthenticationProviderImpl implements AuthenticationProviderMBean, UserReaderMBean, UserEditorMBean, UserPasswordEditorMBean,
		GroupEditorMBean, GroupReaderMBean, GroupMemberListerMBean, MemberGroupListerMBean {

	public static class User {
		public String password;
		public boolean expired;
		public Boolean status;
		public final Map<String, String> properties = new HashMap<String, String>();
		public Date lastAccess;
	}

	public final Map<String, User> users = new HashMap<String, User>();

	public String getProviderClassName() {
		return CASAuthenticationProviderImpl.class.getName();
	}

	public boolean userExists(String userName) {
		return users.containsKey(userName);
	}

	public void createUser(String userName, String password, String description) {
		User user = new User();
		user.password = password;
		user.lastAccess = new Date();
		users.put(userName, user);
	}

	public String getUserProperty(String userName, String key) {
		return user(userName).properties.get(key);
	}

	public void setUserProperty(String userName, String key, String value) {
		User user = user(userName);
		user.properties.put(key, value);
		user.lastAccess = new Date();
	}

	public void resetUserPassword(String userName, String password, Boolean expired) {
		User user = user(userName);
		user.password = password;
		user.expired = expired.booleanValue();
		user.lastAccess = new Date();
	}

	public void setUserStatus(String userName, Boolean status) {
		User user = user(userName);
		user.status = status;
		user.lastAccess = new Date();
	}

	public Boolean getUserStatus(String userName) {
		return user(userName).status;
	}

	public Date getLastAccessDate(String userName) {
		return user(userName).lastAccess;
	}

	private User user(String userName) {
		User user = users.get(userName);
		if (user == null) {
			throw new IllegalArgumentException("No such user: " + userName);
		}
		return user;
	}

}
