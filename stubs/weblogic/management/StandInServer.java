// Stands in for the WebLogic server that hosts this library: its JNDI context, management home,
// active domain, security configuration and default realm. start() sets the realm's providers.
package weblogic.management;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import weblogic.management.configuration.DomainMBean;
import weblogic.management.configuration.SecurityConfigurationMBean;
import weblogic.management.security.RealmMBean;
import weblogic.management.security.authentication.AuthenticationProviderMBean;

public class StandInServer implements InitialContextFactory, MBeanHome, DomainMBean, SecurityConfigurationMBean, RealmMBean {

	private static final StandInServer HOME = new StandInServer();

	private static AuthenticationProviderMBean[] providers = new AuthenticationProviderMBean[0];

	public static void start(AuthenticationProviderMBean... realmProviders) {
		providers = realmProviders;
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, StandInServer.class.getName());
	}

	/**
	 * The environment is ignored and only the local home name resolves. Any other name throws
	 * NameNotFoundException, unlike a WebLogic server context.
	 */
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		return new InitialContext(true) {
			public Object lookup(String name) throws NamingException {
				if (name.equals("weblogic.management.home.localhome")) {
					return HOME;
				}
				throw new NameNotFoundException(name);
			}
		};
	}

	public DomainMBean getActiveDomain() {
		return this;
	}

	public SecurityConfigurationMBean getSecurityConfiguration() {
		return this;
	}

	public RealmMBean findDefaultRealm() {
		return this;
	}

	public AuthenticationProviderMBean[] getAuthenticationProviders() {
		return providers;
	}

}
