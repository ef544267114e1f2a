/*
 * Looks up debugger provider contributions in the Eclipse extension registry and instantiates
 * their configurationProvider classes, either all providers for a target name or the first one
 * with a given id. getConfigurations builds on getConfigurationProviders by concatenating each
 * provider's default configurations in registry order.
 */
package com.sellazo.ide.debugger.kernel.sdk;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class CSpyConfigurationUtils {

	private static Logger logger = Logger.getLogger( CSpyConfigurationUtils.class );
	
	public static List<IDebuggerConfigurationProvider> getConfigurationProviders( String target ) throws CoreException {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] elems = reg.getConfigurationElementsFor( "com.sellazo.debuggerprovider.driver" );
		
		List<IDebuggerConfigurationProvider> result = new ArrayList<IDebuggerConfigurationProvider>();
		for ( IConfigurationElement elem : elems ) {
			// Calling equals on the argument means a null target throws, while an element without
			// a target attribute is simply skipped.
			if ( target.equals( elem.getAttribute( "target" ) ) ) {
				String id = elem.getAttribute( "id" );
				logger.trace("Getting configuration provider with id: " + id );
				try {
					IDebuggerConfigurationProvider provider = (IDebuggerConfigurationProvider)elem.createExecutableExtension( "configurationProvider" );
					if ( provider == null ) {
						throw new IllegalArgumentException( "Provider class cannot be null: " + id );
					}
					result.add( provider );
				} catch ( Throwable e ) {
					LogUtils.logError( "com.sellazo.cdt.project.utils", "Failed to initialize debugger provider '" + id + "'", e );
				}
			}
		}
		
		return result;
	}

	public static List<CSpyConfiguration> getConfigurations( String target ) throws CoreException {
		List<CSpyConfiguration> result = new ArrayList<CSpyConfiguration>();
		
		List<IDebuggerConfigurationProvider> providers = getConfigurationProviders( target );
		
		for( IDebuggerConfigurationProvider provider : providers ) {
			result.addAll( provider.getDefaultConfigurations() );
		}
		
		return result;
	}
	
	public static IDebuggerConfigurationProvider getConfigurationProviderById( String id ) throws CoreException {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] elems = reg.getConfigurationElementsFor( "com.sellazo.debuggerprovider.driver" );

		IDebuggerConfigurationProvider result = null;
		for ( IConfigurationElement elem : elems ) {
			if ( id.equals( elem.getAttribute( "id" ) ) ) {
				// Unlike getConfigurationProviders, instantiation failures propagate here as
				// CoreException, and only the first element with a matching id is used; null means
				// no element matched.
				result = (IDebuggerConfigurationProvider)elem.createExecutableExtension( "configurationProvider" );
				break;
			}
		}

		return result;
	}
}
