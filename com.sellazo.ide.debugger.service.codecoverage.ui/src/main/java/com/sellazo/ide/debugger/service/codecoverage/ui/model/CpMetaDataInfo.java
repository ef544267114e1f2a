package com.sellazo.ide.debugger.service.codecoverage.ui.model;

import com.sellazo.ide.common.ui.model.IElementWithSourceLocation;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Code coverage meta-data as XML: a tree of elements under the root element
 * <code>cpMetaDataInfo</code>, each with a name and a coverage in percent. The element
 * <code>program</code> is the program, <code>stepPoint</code> one step point (a statement, covered
 * or not) with its source position; any other element, such as a module or a function, is kept under
 * its own name. Attributes are kept as they are, so a tree written back reads the same.
 * <pre>
 * &lt;cpMetaDataInfo&gt;
 *   &lt;program name="app.out" coverage="50"&gt;
 *     &lt;module name="main.c" coverage="50"&gt;
 *       &lt;function name="main" coverage="50"&gt;
 *         &lt;stepPoint name="main.c:5.3" coverage="100" file="/src/main.c" line="5" column="3"/&gt;
 *         &lt;stepPoint name="main.c:6.3" coverage="0" file="/src/main.c" line="6" column="3"/&gt;
 * </pre>
 * Nodes open in the view's tree are written with <code>expanded="true"</code>.
 */
public class CpMetaDataInfo {
  public static final String ROOT = "cpMetaDataInfo"; //$NON-NLS-1$
  public static final String PROGRAM = "program"; //$NON-NLS-1$
  public static final String STEP_POINT = "stepPoint"; //$NON-NLS-1$
  private static final String EXPANDED = "expanded"; //$NON-NLS-1$

  /**
   * Parses the XML text; a DOCTYPE is refused, so no external entity is read.
   */
  public static Document getXMLDocument(String xml) throws SAXException, ParserConfigurationException, IOException {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // If the parser does not support this feature, setFeature throws ParserConfigurationException
    // and nothing is parsed.
    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
    return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
  }

  /**
   * The top-level elements: the children of the document's root element, with their subtrees.
   */
  public static CpCoverageDataElement[] parseData(Document doc) {
    // The root element itself is not returned. Its element children are the top-level nodes and
    // get a null parent.
    return parseChildren(doc.getDocumentElement(), null);
  }

  private static CpCoverageDataElement[] parseChildren(Element element, CpCoverageDataElement parent) {
    List<CpCoverageDataElement> result = new ArrayList<CpCoverageDataElement>();
    // Only element nodes become tree nodes; text, whitespace and comments between them are
    // skipped.
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        Element e = (Element) n;
        if (PROGRAM.equals(e.getTagName())) {
          result.add(new CpProgramInfo(e, parent));
        } else if (STEP_POINT.equals(e.getTagName())) {
          result.add(new CpStepPointInfo(e, parent));
        } else {
          result.add(new CpCoverageDataElement(e, parent));
        }
      }
    }
    // Never null: an element without element children gives an empty array, which hasChildren
    // relies on.
    return result.toArray(new CpCoverageDataElement[result.size()]);
  }

  /**
   * One node of the coverage tree. Nodes are compared by identity, so the view's tree keeps its items
   * while updateTo refreshes their values.
   */
  public static class CpCoverageDataElement {
    private final String tag;
    private final CpCoverageDataElement parent;
    private final CpCoverageDataElement[] children;
    /**
     * Insertion order is kept, so attributes are written back in the order the parser listed them.
     */
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private boolean expanded;

    CpCoverageDataElement(Element element, CpCoverageDataElement parent) {
      this.tag = element.getTagName();
      this.parent = parent;
      NamedNodeMap a = element.getAttributes();
      for (int i = 0; i < a.getLength(); i++) {
        attributes.put(a.item(i).getNodeName(), a.item(i).getNodeValue());
      }
      // The flag is taken out of the attribute map, so writeToXMLDocument writes it only once and
      // updateTo never overwrites it. A missing attribute parses as false; only "true", in any
      // letter case, gives true.
      expanded = Boolean.parseBoolean(attributes.remove(EXPANDED));
      children = parseChildren(element, this);
    }

    public CpCoverageDataElement[] getChildren() {
      return children;
    }

    /**
     * Null for a top-level element.
     */
    public CpCoverageDataElement getParent() {
      return parent;
    }

    public boolean hasChildren() {
      return children.length > 0;
    }

    public String getName() {
      return getAttribute("name", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Coverage in percent, 0 to 100; 0 when the element has none.
     */
    public float getCoverage() {
      // A value that is not a number throws NumberFormatException.
      return Float.parseFloat(getAttribute("coverage", "0")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public boolean isExpanded() {
      return expanded;
    }

    public void setExpanded(boolean expanded) {
      this.expanded = expanded;
    }

    /**
     * Takes the values of the same node in newer data; the node itself, its place in the tree and its
     * expansion stay.
     */
    public void updateTo(CpCoverageDataElement newer) {
      // All attributes are replaced, so one that newer lacks is dropped. Children and expansion
      // are left untouched.
      attributes.clear();
      attributes.putAll(newer.attributes);
    }

    /**
     * Appends this node and its subtree to parent.
     */
    public void writeToXMLDocument(Document doc, Element parent) {
      Element e = doc.createElement(tag);
      for (Map.Entry<String, String> a : attributes.entrySet()) {
        e.setAttribute(a.getKey(), a.getValue());
      }
      // Only true is written; a collapsed node carries no attribute and parses back as false.
      if (expanded) {
        e.setAttribute(EXPANDED, Boolean.TRUE.toString());
      }
      parent.appendChild(e);
      for (CpCoverageDataElement child : children) {
        child.writeToXMLDocument(doc, e);
      }
    }

    protected String getAttribute(String name, String missing) {
      String value = attributes.get(name);
      return value == null ? missing : value;
    }

    @Override
    public String toString() {
      // For example "stepPoint main.c:5.3 (100.0%)".
      return tag + " " + getName() + " (" + getCoverage() + "%)"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
  }

  /**
   * The program; its name titles the data.
   */
  public static class CpProgramInfo extends CpCoverageDataElement {
    CpProgramInfo(Element element, CpCoverageDataElement parent) {
      super(element, parent);
    }
  }

  /**
   * A step point, at a 1-based line and column of an absolute source file path.
   */
  public static class CpStepPointInfo extends CpCoverageDataElement implements IElementWithSourceLocation {
    CpStepPointInfo(Element element, CpCoverageDataElement parent) {
      super(element, parent);
    }

    public String getFilename() {
      return getAttribute("file", ""); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public int getStartLine() {
      // A missing line or column defaults to 1; a value that is not an integer throws
      // NumberFormatException.
      return Integer.parseInt(getAttribute("line", "1")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public int getStartColumn() {
      return Integer.parseInt(getAttribute("column", "1")); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }
}
