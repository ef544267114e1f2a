package com.sellazo.ide.common.ui.console;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.debug.ui.console.FileLink;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.ui.console.IHyperlink;
import org.eclipse.ui.console.IPatternMatchListener;
import org.eclipse.ui.console.PatternMatchEvent;
import org.eclipse.ui.console.TextConsole;

/**
 * Allows C source files to be opened in an editor from the console by clicking
 * on a "SRCREF" mark in the text.
 */
public class ConsoleLinkRegexpListener implements IPatternMatchListener{
    /**
     * Regexp pattern used to identify and parse mark source
     * reference strings. These strings are text-marked with 0x01 (ctrl-A)
     * characters before and after the strings
     * to make them more explicit.
     * <p>
     * Example:<br/>
     * <br/>\x01&lt;SRCREF line=71 file="C:/development/some file name"\x01&gt;Some text\x01&lt;/SRCREF\x01&gt;<br/>
     */
    private static final String REGEXP = "(\\x01<SRCREF\\s+((line=(\\d+)|file=(\\\".+\\\"))\\s*)+\\x01>)(.*)(\\x01</SRCREF.*\\x01>)";

    // When using the regular expression above to parse a matching line, these are the groups that will contain the relevant values:
    private static final int LINE_NUMBER_GROUP = 4;
    /**
     * Group 5 includes the surrounding quotes, which matchFound strips.
     */
    private static final int FILE_NAME_GROUP = 5;


    /**
     * The same expression the console matches, compiled here to pull the groups out of each match.
     */
    private Pattern pattern = Pattern.compile(REGEXP);
    private static Logger logger = Logger.getLogger(ConsoleLinkRegexpListener.class);
    private TextConsole targetConsole;



    /**
     * No Pattern flags, so the dot never matches a line break and a reference must sit on one
     * line.
     */
    public int getCompilerFlags() {
        return 0;
    }

    // No line qualifier is used; the pattern is matched against the full line.
    public String getLineQualifier() {
        return null;
    }

    public String getPattern() {
        return REGEXP;
    }

    public void connect(TextConsole console) {
        targetConsole = console;
    }

    public void disconnect() {
    }


    /**
     * Adds a hyperlink over the matched text that opens the referenced
     * workspace file at the referenced line.
     *
     * @param event the pattern match event
     */
    public void matchFound(PatternMatchEvent event) {
        logger.info("Seen clickable link: " + event);

        try {
            // The console document holds the exact matched text, so re-running the full pattern on
            // it must succeed.
            String expr = targetConsole.getDocument().get(event.getOffset(), event.getLength());

            Matcher m = pattern.matcher(expr);
            if (!(m.matches()))
                throw new AssertionError();

            // Only the last line=, and the last quoted file= value, stay in their groups when the
            // attribute list repeats; with no line= attribute the group is null and parseInt
            // throws.
            int lineNumber = Integer.parseInt(m.group(LINE_NUMBER_GROUP));
            // The file group is greedy, so a file value followed by more quoted text takes in
            // everything up to the last quote before \x01>.
            String fileName = m.group(FILE_NAME_GROUP);
            // Strip the surrounding quotation marks captured by the group
            fileName = fileName.substring(1, fileName.length ()-1);

            IPath path = Path.fromOSString(fileName);
            IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
            // Returns null for a location outside the workspace; such references get no hyperlink.
            IFile ifile = root.getFileForLocation(path);
            if (ifile != null) {
                IHyperlink link = new FileLink(ifile, null, -1, -1,
                                lineNumber);
                targetConsole.addHyperlink(link, event.getOffset(),
                                event.getLength());
            }
        }
        catch (BadLocationException e) {
            logger.error(e);
        }
    }
}
