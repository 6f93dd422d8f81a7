/*
 * Wraps one authentication provider MBean from the server's default security realm, which is found
 * through a JNDI lookup of the local MBeanHome. getUserPropertyEditor picks the provider with one
 * fixed class name, while doesUserExist asks every provider that can read users. The per-user
 * property, status, last-access and password-reset calls reach the wrapped provider by reflection,
 * so they work only if its runtime class has public methods with exactly those names and parameter
 * types. The typed getters cast the same provider to one management interface or throw
 * NoSuchMethodException. stringClass and booleanClass are static caches shared by the reflective
 * calls.
 */
package com.jalretra.security.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import weblogic.management.MBeanHome;
import weblogic.management.configuration.SecurityConfigurationMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;
import weblogic.management.security.authentication.GroupEditorMBean;
import weblogic.management.security.authentication.GroupMemberListerMBean;
import weblogic.management.security.authentication.GroupReaderMBean;
import weblogic.management.security.authentication.MemberGroupListerMBean;
import weblogic.management.security.authentication.UserEditorMBean;
import weblogic.management.security.authentication.UserPasswordEditorMBean;
import weblogic.management.security.authentication.UserReaderMBean;

public class UserEditor {

	/**
	 * Provider that every instance method delegates to, either directly or by reflection.
	 */
	private AuthenticationProviderMBean bean;

	public static final String SECURITY_QUESTION_PROPERTY = "SECURITY_QUESTION_PROPERTY";
	public static final String SECURITY_ANSWER_PROPERTY = "SECURITY_ANSWER_PROPERTY";
	public static final String EMAIL_PROPERTY = "EMAIL_PROPERTY";

	public UserEditor(AuthenticationProviderMBean bean) {
		this.bean = bean;
	}

	/**
	 * Returns null, not an exception, when no provider of the default realm has the fixed class
	 * name; if several match, the first in realm order wins.
	 */
	public static UserEditor getUserPropertyEditor() throws NamingException {

		/* Create an InitialContext to perform JNDI lookups */
		InitialContext ctx = new InitialContext();

		MBeanHome home;
		// Only the lookup needs the context, so it is closed in finally before the MBeanHome is
		// used, even when the lookup fails.
		try {
			// Lookup the MBeanHome object
			home = (MBeanHome) ctx.lookup("weblogic.management.home.localhome");
		} finally {
			ctx.close();
		}

		SecurityConfigurationMBean secMB = home.getActiveDomain().getSecurityConfiguration();
		AuthenticationProviderMBean[] providers = secMB.findDefaultRealm().getAuthenticationProviders();

		for (int i = 0; i < providers.length; i++) {
			if (providers[i].getProviderClassName().equals("com.cas.security.providers.authentication.manageable.CASAuthenticationProviderImpl")) {
				return new UserEditor(providers[i]);

			}
		}

		return null;
	}

	/**
	 * Returns true as soon as any provider that implements UserReaderMBean reports the user;
	 * providers without that interface are skipped.
	 */
	public static boolean doesUserExist(String userName) throws NamingException {
		InitialContext ctx = new InitialContext();

		MBeanHome home;
		try {
			// Lookup the MBeanHome object
			home = (MBeanHome) ctx.lookup("weblogic.management.home.localhome");
		} finally {
			ctx.close();
		}

		SecurityConfigurationMBean secMB = home.getActiveDomain().getSecurityConfiguration();
		AuthenticationProviderMBean[] providers = secMB.findDefaultRealm().getAuthenticationProviders();

		for (int i = 0; i < providers.length; i++) {
			if (providers[i] instanceof UserReaderMBean) {
				UserReaderMBean bean = (UserReaderMBean) providers[i];

				// An exception from one provider is swallowed so the search moves on to the next;
				// if every provider fails, the result is false rather than an error.
				try {
					if (bean.userExists(userName)) {
						return true;
					}
				} catch (Exception e) {

				}
			}
		}

		return false;
	}

	/**
	 * Looks up getUserProperty(String, String) on the provider's runtime class rather than on an
	 * interface, so a provider without that public method throws NoSuchMethodException at call
	 * time. A non-String result is turned into text with toString, and a null result stays null.
	 */
	public String getUserProperty(String userName, String key) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		// The ternary loads String.class once into the shared static cache and reuses it
		// afterwards; both parameter slots resolve to the same class.
		Method bm = bean.getClass().getMethod("getUserProperty", new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
				stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });
		Object val = bm.invoke(bean, new Object[] { userName, key });
		if (val != null) {
			return val.toString();
		} else {
			return null;
		}
	}

	public void resetPasswordExpired(String userName, String password) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		// The target must take a boxed java.lang.Boolean, not a primitive boolean, or getMethod
		// will not find it.
		Method bm = bean.getClass().getMethod("resetUserPassword", new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
				stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
				booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass });
		// The third argument is always true; this method offers no way to pass false.
		bm.invoke(bean, new Object[] { userName, password, new Boolean(true) });
	}

	public void setUserProperty(String userName, String key, String value) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		// Three String parameters: user name, property key and value, in the same order as the
		// invoke arguments below.
		Method bm = bean.getClass().getMethod(
				"setUserProperty",
				new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
						stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
						stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass });
		bm.invoke(bean, new Object[] { userName, key, value });
	}
	
	public void setUserStatus(String userName, Boolean status) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {
		Method bm = bean.getClass().getMethod(
				"setUserStatus",
				new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
						booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass });
		// status is passed as it is, so a null reaches the provider method unchanged.
		bm.invoke(bean, new Object[] { userName, status });
	}
	
	public Boolean getUserStatus(String userName) throws SecurityException, NoSuchMethodException, IllegalArgumentException,
			IllegalAccessException, InvocationTargetException {
		Method bm = bean.getClass().getMethod(
				"getUserStatus",
				new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
		Object val = bm.invoke(bean, new Object[] { userName });
		if (val != null) {
			// A provider that returns any type other than Boolean causes a ClassCastException
			// here.
			return (Boolean) val;
		} else {
			return null;
		}
	}
	
	public Date getUserLastAccess(String userName) throws SecurityException, NoSuchMethodException, IllegalArgumentException,
	IllegalAccessException, InvocationTargetException {
		// Looks up the provider's getLastAccessDate; a null result passes through, and any result
		// that is not a Date fails the cast.
		Method bm = bean.getClass().getMethod(
				"getLastAccessDate",
				new Class[] { stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass});
		Object val = bm.invoke(bean, new Object[] { userName });
		if (val != null) {
			return (Date) val;
		} else {
			return null;
		}
	}

	/**
	 * Cast-or-throw accessors: each exposes the same provider through one management interface and
	 * throws NoSuchMethodException, not ClassCastException, when the provider lacks that
	 * interface.
	 */
	public UserEditorMBean getUserEditor() throws NoSuchMethodException {

		if (this.bean instanceof UserEditorMBean) {
			return (UserEditorMBean) this.bean;
		} else {
			throw new NoSuchMethodException("Security class does not implement UserEditorMBean");
		}

	}

	public UserPasswordEditorMBean getPasswordEditor() throws NoSuchMethodException {

		if (this.bean instanceof UserPasswordEditorMBean) {
			return (UserPasswordEditorMBean) this.bean;
		} else {
			throw new NoSuchMethodException("Security class does not implement UserPasswordEditorMBean");
		}

	}

	public GroupEditorMBean getGroupEditor() throws NoSuchMethodException {

		if (this.bean instanceof GroupEditorMBean) {
			return (GroupEditorMBean) this.bean;
		} else {
			throw new NoSuchMethodException("Security class does not implement GroupEditorMBean");
		}

	}

	public UserReaderMBean getUserReader() throws NoSuchMethodException {

		if (this.bean instanceof UserReaderMBean) {
			return (UserReaderMBean) this.bean;
		} else {
			throw new NoSuchMethodException("Security class does not implement UserReaderMBean");
		}

	}

	public GroupReaderMBean getGroupReader() throws NoSuchMethodException {

		if (this.bean instanceof GroupReaderMBean) {
			return (GroupReaderMBean) this.bean;
		} else {
			throw new NoSuchMethodException("Security class does not implement GroupReaderMBean");
		}

	}

	public GroupMemberListerMBean getGroupMemberLister() throws NoSuchMethodException {

		if (this.bean instanceof GroupMemberListerMBean) {
			return (GroupMemberListerMBean) this.bean;
		} else {
			throw new NoSuchMethodException("Security class does not implement GroupMemberListerMBean");
		}

	}

	public MemberGroupListerMBean getMemberGroupLister() throws NoSuchMethodException {

		if (this.bean instanceof MemberGroupListerMBean) {
			return (MemberGroupListerMBean) this.bean;
		} else {
			throw new NoSuchMethodException("Security class does not implement MemberGroupListerMBean");
		}

	}

	/**
	 * Returns the raw provider with no interface check.
	 */
	public AuthenticationProviderMBean getAuthenticationProvider() {
		return this.bean;
	}
	
	 /**
	  * Filled on first use by the reflective methods and shared by all instances; a race only
	  * makes two threads store the same Class.
	  */
	 static Class stringClass;
	 static Class booleanClass;
     
	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError so the
	 * ternary expressions need no try block.
	 */
	static Class loadClass(String className) {
		try {
			     return Class.forName(className);
			} catch (ClassNotFoundException e) {
			      throw new NoClassDefFoundError(e.getMessage());
			}
	}

}
