package com.sellazo.ide.debugger.kernel.config;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.plugins.CSpyPluginDescription;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The debugger configuration class
 */
public class CSpyConfiguration {
	
	private static final Logger logger = Logger.getLogger(CSpyConfiguration.class);
	
	private static final String EQUALS = "=";
	
	/**
	 * Internal options share optionsMap with regular ones under this prefix; getOptions skips them
	 * and getInternalOptions strips the prefix.
	 */
	private static final String INTERNAL_OPTION_MARKER = "**";
	
	/**
	 * Escapes each '*' so the marker can sit inside a regular expression.
	 */
	private static final String QUOTED_INTERNAL_OPTION_MARKER = INTERNAL_OPTION_MARKER.replace("*", "\\*");
	
	/**
	 * Group 1 is the whole option, group 2 the prefix and group 3 the name. For example, "--jtag"
	 * gives "--jtag", "--" and "jtag". The name allows only letters, digits and underscore.
	 */
	private static final String OPTION_REGEXP = "((" + QUOTED_INTERNAL_OPTION_MARKER + "|--|-)(\\w+))";
	
	/**
	 * Group 4 is everything after the first '=' that follows the name, so "-opt=a=b" gives key
	 * "-opt" and value "a=b". '.' does not match line breaks, so the whole value must be on one
	 * line.
	 */
	private static final String equalsOptRegex = OPTION_REGEXP + EQUALS + "(.*)";

	/**
	 * The configuration type
	 */
	private String type;
	/**
	 * The driver name
	 */
	private String driverName;
	/**
	 * The processor name
	 */
	private String processorName;
	/**
	 * The parameters
	 */
	private List<String> parameters;
	/**
	 * The list of compatible configuration type names
	 */
	private List<String> compatibleTypes = new ArrayList<String>();

	/**
	 * The plugins
	 */
	private List<String> plugins;
	/**
	 * The extra Options
	 */
	private List<String> extraOptions = new ArrayList<String>();

	/**
	 * Each key maps to one of three forms. A value starting with EQUALS is emitted as "key=value",
	 * an empty value is a bare flag, and anything else is emitted as a separate argument. Every
	 * key in optionsKeys must have a non-null entry here.
	 */
	private Map<String, String> optionsMap;

	/**
	 * List of keys corresponding to optionsMap. This list is used to store the
	 * options in the same order as they were specified. This is useful if two
	 * different options are given, one that emanates from the select box, and
	 * one that is on the command line. In this case there be two options in the
	 * map, but one can override the other, so order is important.
	 */
	private List<String> optionsKeys;

	/**
	 * The used board file
	 */
	private final String usedBoardFile = null;

	/** External configuration provider id. null means none. */
	private String configProviderId = null;

	public static final String INTERNAL_OPT_BOARD_FILE = "boardFile";

	public static final String INTERNAL_OPT_ATTACH_TO_TARGET = "attachToTarget";

	/**
	 * Internal option that is true if setup macros (a list of strings) should
	 * be used.
	 */
	public static final String INTERNAL_OPT_USE_SETUP_MACROS = "useSetupMacros";

	/*
	 * Option values are strings. Option values that are lists are serialized as
	 * an Xml-string. Option values that are just strings are simple strings.
	 */

	/**
	 * Enable setting setup macros. Note that this must be enabled by setting
	 * INTERNAL_OPT_USE_SETUP_MACROS to true.
	 */
	public static final String INTERNAL_OPT_SETUP_MACROS_LIST = "setupMacrosList";

	/**
	 * Set the (overriding) type of the debugger configuration
	 * 
	 * @param type
	 *            the type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Set the list of configuration types that this configuration is compatible
	 * with. Compatibility means that the debug process can sunstitute a launch
	 * config of this type for a launch of any of the compatible types.
	 * 
	 * A null argument will be interpreted as an empty list.
	 *  
	 */
	public void setCompatibleTypes(List<String> compatibleTypes) {
		// Null is stored as an empty list so copies and toString never see null. A non-null list
		// is kept as given, so later changes by the caller show through.
		if(compatibleTypes == null){
			compatibleTypes = new ArrayList<String>();
		}
		this.compatibleTypes = compatibleTypes;
	}
	
	/**
	 * Sets the driver name of this debugger configuration
	 * 
	 * @param driverName
	 *            the driver name
	 */
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	/**
	 * Sets the processor name of this debugger configuration
	 * 
	 * @param processorName
	 *            the processor name
	 */
	public void setProcessorName(String processorName) {
		this.processorName = processorName;
	}

	/**
	 * Sets the options of this debugger configuration
	 * 
	 * @param options
	 *            the options
	 */
	public void setOptions(List<String> options) {
		doSetOptions(options, false);
	}

	/**
	 * Examines the options and stores them based on the option-key. The option
	 * key is the option including its prefix; the option value is whatever
	 * follows the EQUALS sign when this is used, otherwise the next argument
	 * unless that is itself an option.
	 * 
	 * Examples: -opt=2 --> -opt is key, 2 is value, EQUALS was used
	 * -opt boardFile --> -opt is key, boardFile is value, EQUALS was not used
	 * -opt --flag --> -opt is key, value is empty, EQUALS was not used
	 * -opt=--jtag --> -opt is key, --jtag is value, EQUALS was used
	 * 
	 * @param options
	 * @param throwOnReservedNames
	 *            if true, throw an exception when reserved names are used.
	 */
	private static final Pattern equalsOptRegexPattern = Pattern
			.compile(equalsOptRegex);

	/**
	 * This rebuilds the options from scratch and drops the cached parameters. A key given twice
	 * gets two entries in optionsKeys, but the map keeps only the later value.
	 */
	private void doSetOptions(List<String> options, boolean throwOnReservedNames) {
		if (options == null) {
			options = new ArrayList<String>();
		}
		parameters = null;
		optionsMap = new HashMap<String, String>();
		optionsKeys = new ArrayList<String>();
		ListIterator<String> iterator = options.listIterator();
		while (iterator.hasNext()) {
			String opt = iterator.next();
			if(throwOnReservedNames){
				// Only entries read as keys are checked. A value consumed by iterator.next() below
				// is never checked.
				checkOption(opt);
			}
			Matcher mtch = equalsOptRegexPattern.matcher(opt);
			if (mtch.matches()) {
				/* -opt=value */
				String key = mtch.group(1);
				optionsKeys.add(key);
				// groupCount reports the pattern's group count, which is 4 here.
				if (mtch.groupCount() == 4) {
					String value = mtch.group(4);
					// The value is stored with its leading '='. addParameter then emits "-opt=2"
					// as one argument again, and doGetOption strips the '='.
					optionsMap.put(key, EQUALS + value);
				} else {
					// unexpected, ignore
					 optionsMap.put(key, EQUALS);
				}
			} else {
				/* (-opt [value]) or (-flag) or --opt or -opt flag*/
				/* option value is a separate argument or empty */
				String value = "";
				// An entry that does not match is taken as a key even without a '-' prefix. ["-p",
				// "x", "y"] gives "-p" mapped to "x", and "y" becomes a key with an empty value.
				if (iterator.hasNext()) {
					value = iterator.next();
					if (isOption(value)) {
						/* opt flag (non-argument, e.g. --flag)*/
						value = "";
						// previous() right after next() returns the same element, so the next loop
						// pass reads it as a key.
						iterator.previous(); /* Put back option */
					}
				}
				optionsKeys.add(opt);
				optionsMap.put(opt, value);
			}
		}
	}

	/**
	 * @param s
	 * @return true if s starts with '-' or '**'
	 */
	private boolean isOption(String s) {
		// This checks only the prefix. In "-opt -5", "-5" counts as an option, so -opt becomes a
		// flag and "-5" its own key.
		if (s.startsWith("-")
				|| s.startsWith(INTERNAL_OPTION_MARKER)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param option
	 *            name of the option to set, e.g. '--optvalue' or '--optflag'
	 *            (no '=')
	 * @param value
	 *            the value of the option. May be null, sets it to empty.
	 * @param useEquals
	 *            if true, append '=' between option tag and value.
	 * @return true if option was overwritten, false otherwise
	 */
	private boolean doSetOption(String option, String value, boolean useEquals) {
		// Any change to the options must clear the getOptions cache.
		parameters = null;
		boolean overwritten = false;
		// Stored values are never null, so a non-null lookup means the key is present. An
		// overwritten key keeps its original position in optionsKeys.
		if (optionsMap.get(option) != null) {
			/* The option is already in the list */
			overwritten = true;
		}
		if (value == null) {
			value = "";
		}
		if (useEquals) {
			optionsMap.put(option, EQUALS + value);
		} else {
			optionsMap.put(option, value);
		}
		if (!overwritten) {
			optionsKeys.add(option);
		}
		return overwritten;
	}

	/**
	 * Removes an option.
	 * 
	 * @param option 
	 * 			   name of the option to remove.
	 */
	private void doRemoveOption(String option) {
		// Removing a key that is not present leaves both collections unchanged.
		parameters = null;
		optionsKeys.remove(option);
		optionsMap.remove(option);
	}

	/**
	 * Returns null when the key is absent and "" for a flag. A value written with '=' comes back
	 * without it.
	 */
	private String doGetOption(String option) {
		String ret = optionsMap.get(option);
		if (ret != null && ret.startsWith(EQUALS)) {
			ret = ret.substring(1);
		}
		return ret;
	}

	/**
	 * Sets the extra options to be used.
	 * 
	 * @param options
	 *            the options
	 */
	public void setExtraOptions(List<String> options) {
		// The list is copied, so later changes by the caller have no effect. A null list throws
		// NullPointerException.
		extraOptions.clear();
		extraOptions.addAll(options);
	}

	/**
	 * return extra options currently set. Extra options are in a separate list
	 * from the regular options.
	 */
	public List<String> getExtraOptions() {
		return new ArrayList<String>(extraOptions);
	}

	/**
	 * Whether extra options are currently used.
	 */
	private boolean useExtraOptions = false;

	public boolean isUsingExtraOptions() {
		return useExtraOptions;
	}

	public void setUsingExtraOptions(boolean useExtraOptions){
		this.useExtraOptions = useExtraOptions;
	}
	/**
	 * Creates a debugger configuration with no plugins
	 * 
	 * @param type
	 *            The configuration type
	 * @param processorName
	 *            The debug processor name
	 * @param driverName
	 *            The debug driver name
	 * @param options
	 *            The options to pass to CSpy
	 */
	public CSpyConfiguration(String type, String processorName,
			String driverName, List<String> options) {
		this(type, processorName, driverName, options, null);
	}

	public CSpyConfiguration(String type, String processorName, String driverName) {
		this(type, processorName, driverName, null, null);
	}

	/**
	 * Creates a debugger configuration with a list of plugins to load
	 * 
	 * @param type
	 *            The configuration type
	 * @param processorName
	 *            The debug processor name
	 * @param driverName
	 *            The debug driver name
	 * @param options
	 *            The options to pass to CSpy
	 * @param plugins
	 *            The paths to the plugins to be loaded in
	 */
	public CSpyConfiguration(String type, String processorName,
			String driverName, List<String> options, List<String> plugins) {
		setType(type);
		setDriverName(driverName);
		setProcessorName(processorName);
		setOptions(options);
		setPlugins(plugins);
	}

	/**
	 * optionsMap and optionsKeys stay null here. doSetOptions must run before any option method,
	 * as createFromLaunch does.
	 */
	public CSpyConfiguration() {
	}

	/*
	 * Get Methods
	 */

	/**
	 * Returns the configuration type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Returns the list of configuration types that this configuration is
	 * compatible with. Compatibility means that the debug process can
	 * sunstitute a launch config of this type for a launch of any of the
	 * compatible types.
	 * 
	 * @return the list of compatible configuration types.
	 */
	public List<String> getCompatibleTypes() {
		// Returns the stored list itself, so changes made by the caller alter this configuration.
		return compatibleTypes;
	}

	/**
	 * Returns the processor name of this configuration
	 */
	public String getProcessorName() {
		return processorName;
	}

	/**
	 * Returns the driver name of this configuration
	 */
	public String getDriverName() {
		return driverName;
	}

	/**
	 * Returns the options of this configuration (excluding internal options)
	 */
	public List<String> getOptions() {
		// The cached list itself is returned, so a caller that modifies it changes later results
		// until the next option change resets the cache.
		if (parameters != null) {
			return parameters;
		}
		parameters = new ArrayList<String>();
		for (String opt : optionsKeys) {
			if(opt.startsWith(INTERNAL_OPTION_MARKER)){
				continue;
			}
			String value = optionsMap.get(opt);
			addParameter(opt, value, parameters);
		}
		return parameters;
	}

	/**
	 * @return a list of options that are used internally only
	 */
	public List<String> getInternalOptions() {
		List<String> res = new ArrayList<String>();
		for (String opt : optionsKeys) {
			if (!opt.startsWith(INTERNAL_OPTION_MARKER)) {
				continue;
			}
			String value = optionsMap.get(opt);
			// The marker is removed, so a stored "**boardFile" with value "=x" is returned as
			// "boardFile=x".
			addParameter(filterInternalMarker(opt), value, res);
		}
		return res;
	}
	
	/**
	 * @return all parameters, including internal options.
	 */
	private List<String> getRawOptions() {
		// Includes the "**" keys. The launch attribute and the copy constructor are built from
		// this list and parsed back by doSetOptions.
		List<String> res = new ArrayList<String>();
		for (String opt : optionsKeys) {
			String value = optionsMap.get(opt);
			addParameter(opt, value, res);
		}
		return res;
	}

	private void addParameter(String opt, String value, List<String> paramList)
			throws AssertionError {
		// A null value means optionsKeys lists a key that optionsMap does not hold.
		if (value == null) {
			throw new AssertionError(
					"Null value in CSpyDebuggerConfiguration");
		} else if (value.startsWith(EQUALS)) {
			// For example, "-opt" and "=2" join into the single argument "-opt=2".
			paramList.add(opt + value);
		} else {
			// For example, "-opt" and "boardFile" become two arguments; an empty value adds the
			// key alone.
			paramList.add(opt);
			if (value.length() > 0) {
				paramList.add(value);
			} else {
				// Flag, no value
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DebuggerConfiguration ");
		sb.append("[type=");
		sb.append(type);
		sb.append(", configProviderId=");
		sb.append(configProviderId);
		sb.append(", processorName=");
		sb.append(processorName);
		sb.append(", driverName=");
		sb.append(driverName);
		sb.append(", boardFile=");
		sb.append(usedBoardFile == null ? "null" : usedBoardFile);
		sb.append(", parameters=");
		sb.append(getRawOptions());
		sb.append(", extraOptions=");
		sb.append(getExtraOptions());
		sb.append(", plugins=(");
		List<String> plugins = getPluginMementos();
		if (plugins != null) {
			for (String m : plugins) {
				sb.append(m);
				sb.append(", ");
			}
		} else {
			sb.append("null");
		}
		sb.append(", compatibleTypes=(");
		List<String> compatTypes = getCompatibleTypes();
		if (compatTypes != null) {
			for (String t : compatTypes) {
				sb.append(t);
				sb.append(", ");
			}
		} else {
			sb.append("null");
		}
		sb.append(") ]");
		return sb.toString();
	}

	/** 
	 * @return the plugins. May return null.
	 */
	public List<String> getPluginMementos() {
		// Null means no plugin list was set. An empty list means an explicit empty set.
		if (plugins == null) {
			return null;
		}
		return new ArrayList<String>(plugins);
	}

	public void setPlugins(Collection<CSpyPluginDescription> plugins) {
		if(plugins != null){
			this.plugins = new ArrayList<String>();
			for(CSpyPluginDescription desc : plugins){
				this.plugins.add(desc.getMemento());
			}
		}
		else{
			this.plugins = null;
		}
	}

	// Plugins are referenced by memento.
	private void setPlugins(List<String> plugins) {
		if (plugins == null) {
			this.plugins = null;
			return;
		}
		this.plugins = new ArrayList<String>(plugins);
	}
	
	

	/*
	 * Public Methods
	 */

	/**
	 * Retrieves a copy of this configuration
	 * 
	 * @return the debugger configuration
	 */
	public CSpyConfiguration copy() {
		return new CSpyConfiguration(this);
	}

	/**
	 * Copy constructor.
	 * 
	 * @param conf
	 *            the configuration to be copied
	 */
	public CSpyConfiguration(CSpyConfiguration conf) {
		setType(conf.getType());
		setDriverName(conf.getDriverName());
		setProcessorName(conf.getProcessorName());
		// Options are copied through their raw form, so internal options survive the parse round
		// trip.
		doSetOptions(conf.getRawOptions(), false);
		setPlugins(conf.getPluginMementos());
		configProviderId = conf.getConfigurationProviderId();
		setExtraOptions(conf.getExtraOptions());
		setUsingExtraOptions(conf.isUsingExtraOptions());
		// A fresh list is passed because setCompatibleTypes keeps the reference it is given.
		setCompatibleTypes(new ArrayList<String>(conf.getCompatibleTypes()));
	}

	/**
	 * Set the provider ID for the external configuration provider that was used
	 * to create the CSpyConfiguration. null means none.
	 */
	public CSpyConfiguration setConfigurationProviderId(String confId) {
		configProviderId = confId;
		return this;
	}

	/**
	 * @return the providerId. May return null.
	 */
	public String getConfigurationProviderId() {
		return configProviderId;
	}
	

	/**
	 * @param useEquals if true, append '=' between key and value.
	 *          A null value will be replaced by empty string "".
	 */
	public boolean setOption(String key, String value, boolean useEquals) {
		// Rejects "**" keys and any key that is not exactly a prefix plus word characters, so
		// "-opt=1" as a key throws.
		checkOption(key);
		return doSetOption(key, value, useEquals);
	}
	
	/**
	 * Set a flag option without value.
	 * @param key The option key.
	 * @param useEquals if true, append '=' to option key. Note that when using
	 *          equals, there will still be an implicit empty string value.
	 */
	public boolean setOption(String key, boolean useEquals){
		return setOption(key, null, useEquals);
	}
	
	private void checkOption(String option) throws AssertionError{
		checkInternalOption(option);
		if(!option.matches(OPTION_REGEXP)) { 
			throw new AssertionError("Invalid option: '"+ option +  "'."
					+ " Option names can only contain chars [a-zA-Z0-9]+");
		}
	}
	
	private void checkInternalOption(String option) throws AssertionError{
		if(option.startsWith(INTERNAL_OPTION_MARKER)){
			throw new AssertionError("Options are not allowed to start with '"
					+ INTERNAL_OPTION_MARKER + "'");
		}		
	}

	private String filterInternalMarker(String opt) {
		if(opt != null && opt.startsWith(INTERNAL_OPTION_MARKER)){
			opt = opt.substring(INTERNAL_OPTION_MARKER.length());
		}
		return opt;
	}
	
	/**
	 * Set options only used internally by standard IAR Eclipse plugins.
	 * Internal options are marked with a "**" decoration transparently.
	 */
	public boolean setInternalOption(String key, String value){
		checkInternalOption(key);
		// Always written with '=' so the option is stored as the single argument "**key=value" and
		// parses back through the equals pattern.
		return doSetOption(INTERNAL_OPTION_MARKER + key, value, true);
	}

	public boolean setInternalOption(String key){
		return setInternalOption(key, null);
	}

	public String getInternalOption(String key){
		if(key.startsWith(INTERNAL_OPTION_MARKER)){
			/* Internal error. Internal options are configured
			 * via setInternalOption*().
			 */
			throw new AssertionError("Invalid option flag");
		}
		return doGetOption(INTERNAL_OPTION_MARKER + key);
	}
	
	
	/**
	 * Sets a list of strings. Note: a copy of the list will be created, so any
	 * changes made to the list after the call will not have any effect on the
	 * configuration.
	 * 
	 */
	public boolean setInternalOptionList(String key, List<String> value) {
		checkInternalOption(key);
		// The ArrayList copy makes the cast below hold. A null list throws NullPointerException.
		List<String> valueCopy = new ArrayList<String>(value);
		String strValue = serializeObject((ArrayList<String>) valueCopy);
		return doSetOption(INTERNAL_OPTION_MARKER + key, strValue, true);
	}
	
	/**
	 * Gets a list of strings. Note: a copy of the list will be returned, so any
	 * changes made to the list will not affect the configuration.
	 * 
	 */
	public List<String> getInternalOptionList(String key){
		if(key.startsWith(INTERNAL_OPTION_MARKER)){
			/* Internal error. Internal options are configured
			 * via setInternalOption*().
			 */
			throw new AssertionError("Invalid option flag");
		}
		String serialized = doGetOption(INTERNAL_OPTION_MARKER + key);
		// Null means the option was never set. deserializeObject also returns null when the
		// content is rejected or unreadable.
		if (serialized == null) {
			return null;
		} else {
			@SuppressWarnings("unchecked")
			List<String> strList = (List<String>) deserializeObject(serialized);
			return strList;	
		}
	}

	private Object deserializeObject(String serialized) {
		try {
			// XMLDecoder carries out the object creation and method calls the XML describes. The
			// text is therefore checked first against the elements an ArrayList of strings
			// produces.
			if (!isStringListXml(serialized)) {
				throw new IllegalArgumentException("Unexpected content in option value");
			}
			ByteArrayInputStream arrayIs = new ByteArrayInputStream(
					serialized.getBytes(Charset.defaultCharset()));
			XMLDecoder xdecoder = new XMLDecoder(arrayIs);
			Object rVAL = xdecoder.readObject();
			xdecoder.close();
			return rVAL;
		} catch (Throwable e) {
			LogUtils.logError("com.sellazo.ide.common", "Cannot read option value: "
					+ serialized, e);
			return null;
		}
	}

	/**
	 * @return true if the xml only contains the elements written for a list of strings.
	 */
	private static boolean isStringListXml(String serialized) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Rejects any DOCTYPE, so no entity or DTD declarations are processed before the
			// element check. A parser that lacks this feature throws, and the method returns
			// false.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(
					serialized.getBytes(Charset.defaultCharset())));
			// "*" selects every element in document order, including the root.
			NodeList nodes = doc.getElementsByTagName("*");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element el = (Element) nodes.item(i);
				String name = el.getTagName();
				if (!(name.equals("java") || name.equals("string") || name.equals("char")
						|| name.equals("null") || (name.equals("object") && el.hasAttribute("class"))
						|| (name.equals("void") && el.hasAttribute("method")))) {
					return false;
				}
				NamedNodeMap attrs = el.getAttributes();
				for (int j = 0; j < attrs.getLength(); j++) {
					Node a = attrs.item(j);
					// Each attribute is checked as an "element attribute" pair. <void
					// method="add"> gives "void method" with value "add".
					String key = name + " " + a.getNodeName();
					String val = a.getNodeValue();
					if (!(key.equals("java version") || key.equals("char code")
							|| (key.equals("java class") && val.equals("java.beans.XMLDecoder"))
							|| (key.equals("object class") && val.equals("java.util.ArrayList"))
							|| (key.equals("void method") && val.equals("add")))) {
						return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private String serializeObject(ArrayList<String> valueCopy) {
		ByteArrayOutputStream arrayOs = new ByteArrayOutputStream();
		XMLEncoder xencoder = new XMLEncoder(arrayOs);
		xencoder.writeObject(valueCopy);
		xencoder.close();
		// Newlines are removed so the '.*' in the equals pattern matches the whole value when the
		// raw options are parsed again.
		return arrayOs.toString().replace("\n", "");
	}

	public String getOption(String key){
		// "**" keys must go through the internal option methods.
		if(key.startsWith(INTERNAL_OPTION_MARKER)){
			/* Internal error. Internal options are configured via a separate
			 * set of methods to prevent that options with reserved prefixes are
			 * stored in the configuration.
			 */
			throw new AssertionError("Invalid option flag");
		}
		return doGetOption(key);
	}

	public void removeOption(String key) {
		doRemoveOption(key);
	}
	
	public void removeInternalOption(String key) {
		doRemoveOption(INTERNAL_OPTION_MARKER + key);
	}

	public static CSpyConfiguration createFromLaunch(ILaunchConfiguration config)
			throws CoreException {

		// Missing attributes read as "".
		String type = config.getAttribute(
				"iar.debug.setting.configName", "");

		String processor = config.getAttribute(
				"iar.debug.setting.processor", "");

		String driver = config.getAttribute(
				"iar.debug.setting.driver", "");
		// Returning null here is expected. createSession checks for it and throws.
		if (processor.length() == 0 || driver.length() == 0) {
			// Not initialized
			logger.warn("Missing processor or driver name in launch configuration: ("
					+ processor + ", " + driver + ")");
			return null;
		}

		List<String> parameters = config.getAttribute(
				"iar.debug.setting.driverconfig", new ArrayList<String>());
		
		List<String> extraOptions = config.getAttribute(
				"iar.debug.setting.extraOptions", new ArrayList<String>());
		
		boolean isUsingExtraOptions = config.getAttribute(
				"iar.debug.setting.useExtraOptions", false);

		// A null default keeps "no plugin list" distinct from an empty list.
		@SuppressWarnings("unchecked")
		List<String> plugins = config.getAttribute(
				"iar.debug.setting.pluginslist", (List<String>)null);

		// A launch without a provider id gives "", not null.
		String configProviderId = config.getAttribute(
				"iar.debug.setting.configProvider", "");

		// Compatible types are not read from the launch, so this configuration keeps the default
		// empty list.
		CSpyConfiguration dbgConfig = new CSpyConfiguration();
		dbgConfig.setType(type);
		dbgConfig
				.setProcessorName(processor);
		dbgConfig.setDriverName(driver);
		// Called directly with no reserved-name check, so the stored "**" internal options load
		// back.
		dbgConfig.doSetOptions(parameters, false);
		dbgConfig.setPlugins(plugins);
		dbgConfig.setConfigurationProviderId(configProviderId);
		dbgConfig.setUsingExtraOptions(isUsingExtraOptions);
		dbgConfig.setExtraOptions(extraOptions);
		return dbgConfig;
	}

	public void storeInLaunch(ILaunchConfigurationWorkingCopy config) throws CoreException {
		config.setAttribute(
				"iar.debug.setting.configProvider",
				getConfigurationProviderId());

		config.setAttribute("iar.debug.setting.processor",
				getProcessorName());
		
		config.setAttribute("iar.debug.setting.driver",
				getDriverName());
		
		// Raw options are stored so internal options persist with the launch.
		List<String> params = getRawOptions();
		config.setAttribute("iar.debug.setting.driverconfig", params);

		boolean isUsingExtraOptions = isUsingExtraOptions();
		config.setAttribute("iar.debug.setting.useExtraOptions", isUsingExtraOptions);
		
		List<String> extraOptions = getExtraOptions();
		config.setAttribute("iar.debug.setting.extraOptions", extraOptions);
		
		List<String> plugins = getPluginMementos();
		config.setAttribute("iar.debug.setting.pluginslist", plugins);
		// Store the config name
		config.setAttribute(
				"iar.debug.setting.configName", getType());
	}

	/**
	 * Extra options are kept whether or not the flag is set. They are appended after the regular
	 * options only while it is on.
	 */
	public List<String> getAllOptions() {
		List<String> res = new ArrayList<String>();
		res.addAll(getOptions());
		if(isUsingExtraOptions()){
			res.addAll(getExtraOptions());
		}
		return res;
	}
	
}
