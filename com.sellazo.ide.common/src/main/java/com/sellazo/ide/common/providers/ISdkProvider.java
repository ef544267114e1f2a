package com.sellazo.ide.common.providers;

import com.sellazo.ide.common.MissingComponentException;

import java.io.File;
import java.util.List;

/**
 * Interface to the SDK.
 * 
 */
public interface ISdkProvider {

    /**
     * The id of this specific IDE Plugin.
     */
    public String getId();

    /**Get the ID of the target, e.g. avr, stm8, stm32 and so on.
     * If the id returned by this method is equal among several providers they
     * are considered to target the same device.
     * @return the target id
     */
    public String getTargetId();

    /**
     * Get a string representation of the version supported by this provider. The
     * representation has an unspecified format and does <b>not</b> reflect the
     * actual version of the SDK backend, only the maximal version the
     * implementation is meant for.
     * 
     * @return the supported version
     */
    public String getSupportedVersion();

    /**
     * Get the absolute path to the folder where the SDK is installed.
     * 
     * @return A folder pointing to a wellknown location where the SDK is
     *         installed.
     */
    public File getSdkLocation() throws MissingComponentException;

    /**
     * Returns <code>true</code> if the provider implementation is compatible
     * with <code>version</code>.
     * 
     * @return <code>true</code> if this provider claims to work with the
     *         version, <code>false</code> otherwise.
     */
    public boolean isCompatible(String version);

    /**
     * Get the location of the compiler include files.
     * 
     * @throws MissingComponentException 
     */
    public File getIncludeLocation() throws MissingComponentException;

    /**
     * Get the absolute path to the folder of the standard library contained
     * within the SDK.
     * 
     * @throws MissingComponentException 
     */
    public File getLibraryLocation() throws MissingComponentException;

    /**
     * Return the name of the compiler binary, or executable jar file.
     */
    public String getCompilerName();

    /**
     * Return the name of the assembler binary, or executable JAR file.
     */
    public String getAssemblerName();

    /** Return the name of the linker tool used. */
    public String getLinkerName();

    /**
     * Returns this SDK's extended keywords as a list of strings. This interface fixes no rule on
     * whether the list may be null, empty or modified, so callers should handle each case.
     */
    public List<String> getExtendedKeywords();

    /**
     * The display name of the SDK (e.g. IAR Embedded Workbench for ARM)
     */
    public String getName();

    /**
     * The displayed version of the SDK <b>backend</b>
     * 
     * @return the displayed version
     */
    public String getVersion();

    /**
     * Verifies that the sdk is properly installed and prepares it for use.
     * 
     * @throws MissingComponentException
     *             if some expected component is missing.
     */
    public void initialize() throws MissingComponentException;

    /**
     * Returns true if the stage pointed to by a proposedLocation contains an
     * SDK compatible with the provider.
     * 
     * @param proposedLocation
     *            Suspected SDK location
     * @param sb
     *            An StringBuilder instance which in the event of a validation
     *            error will contain a more detailed message.
     * @return True if the location contains a compatible SDK
     */
    public boolean isStagePathValid(String proposedLocation,
            StringBuilder sb);

    /**
     * Helper method to ease the process of locating a local installation of the
     * target SDK.
     * 
     * Note that not all targets can be expected to have a registry present so
     * the method will return null in such cases.
     * 
     * @return A file pointing to a suspected EW stage, or null if no suitable
     *         location could be found
     */
    public File getInstalledEWLocation();

    /**
     * Get project ids separated by comma, from this provider.
     * 
     * @return the executable template project ids
     */
    public String getExecutableProjectId();

    /**
     * Like getExecutableProjectId(), but provides the id for the
     * template project for creating a new library.
     * 
     * @return the library template project id
     */
    public String getLibraryProjectId();

    /**
     * 
     * @return true if the SDK supports no code generation mode, false otherwise
     */
    public boolean supportsNoCodeGenerationMode();
}
