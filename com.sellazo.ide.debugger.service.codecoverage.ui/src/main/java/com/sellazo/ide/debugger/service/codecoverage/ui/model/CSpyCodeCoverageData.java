/*
 * Holds one snapshot of code coverage results as a list of CpCoverageDataElement tree roots plus a
 * display title. Instances come only from parseXML, which reads an XML string, or from
 * loadFromXMLFile, which reads a file written by saveToXMLFile under a cpMetaDataInfo root.
 * getFlatData lists every node in a fixed order, and both merge and getExpandedNodes use that
 * order. This lets merge copy a fresh snapshot into an existing tree of the same shape without
 * replacing its element objects.
 */
package com.sellazo.ide.debugger.service.codecoverage.ui.model;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.service.codecoverage.ui.Activator;
import com.sellazo.ide.debugger.service.codecoverage.ui.model.CpMetaDataInfo.CpCoverageDataElement;
import com.sellazo.ide.debugger.service.codecoverage.ui.model.CpMetaDataInfo.CpProgramInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class CSpyCodeCoverageData {
  /**
   * Within this class only parseXML uses this logger; the file load and save paths report errors
   * through LogUtils instead.
   */
  static Logger logger =  Logger.getLogger(Activator.PLUGIN_ID);
  /**
   * Stays empty unless parseXML finds a program info first element, loadFromXMLFile sets it to the
   * file path, or merge copies it from newer data.
   */
  private String title = ""; //$NON-NLS-1$
  /**
   * Starts as an empty resizable list, which is what callers see when parsing or loading throws.
   */
  private List<CpCoverageDataElement> data = new ArrayList<CpCoverageDataElement>( Arrays.asList( new CpCoverageDataElement[0] ) );
  
  public String getTitle() {
    return title;
  }
  
  /**
   * Returns the live list of top-level elements only; their descendants are reached through
   * getChildren or getFlatData.
   */
  public List<CpCoverageDataElement> getData() {
    return data;
  }
  
  /**
   * Flattens the tree. This method converts the tree structure into
   * a list representation.
   * @see #getData()
   * @return the data, not as a tree but rather a flat list.
   */
  public List<CpCoverageDataElement> getFlatData() {
    List<CpCoverageDataElement> result = new ArrayList<CpCoverageDataElement>();
    // Order example: roots R1 and R2, where R1 has children A and B and A has child C, flatten to
    // R1, A, B, C, R2. This happens because mergeChildren adds all of a node's children before
    // descending into any of them.
    for ( CpCoverageDataElement e : getData() ) {
      result.add(e);
      mergeChildren(e, result);
    }
    return result;
  }
  
  /**
   * Appends the node's children as one batch, then recurses into each child in turn, so the
   * recursion depth equals the depth of the tree.
   */
  private void mergeChildren(CpCoverageDataElement e, List<CpCoverageDataElement> result) {
    CpCoverageDataElement[] children = e.getChildren();
    result.addAll( Arrays.asList( children ) );
    for ( CpCoverageDataElement child : children ) {
      mergeChildren(child, result);
    }
  }
  
  /**
   * A null string yields empty data and an empty title. A parse error is logged and also yields
   * empty data, since parseData then stays null.
   */
  public static CSpyCodeCoverageData parseXML(String xmlString) {
    Date now = new Date();
    // Taken once at entry in the default locale's short date and medium time style, and used only
    // if a program name is found.
    String timestamp = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(now);

    CSpyCodeCoverageData result = new CSpyCodeCoverageData();
    CpCoverageDataElement[] parseData = null;
    if (xmlString == null) {
      logger.warn("Null data in CpCoverageDataElement.parseData(), no elements returned"); //$NON-NLS-1$
      result.data = Arrays.asList( new CpCoverageDataElement[0] );
      return result;
    }
     
    try {
      Document doc = CpMetaDataInfo.getXMLDocument(xmlString);
      parseData = CpMetaDataInfo.parseData(doc);
    } catch (SAXException e) {
      logger.error( "Parser exception while parsing coverage data: " + e ); //$NON-NLS-1$
    } catch (ParserConfigurationException e) {
      logger.error( "Parser configuration exception while parsing coverage data: " + e ); //$NON-NLS-1$
    } catch (IOException e) {
      logger.error( "IO exception while parsing coverage data : " +e ); //$NON-NLS-1$
    }
    
    if (parseData != null) {
      // The title is built only when the first top-level element is a CpProgramInfo, as its name
      // followed by the timestamp in parentheses. Otherwise the title stays empty, but the parsed
      // data is still kept.
      if (parseData.length > 0 && parseData[0] instanceof CpProgramInfo) {
        CpProgramInfo programInfo = (CpProgramInfo) parseData[0];
        String name = programInfo.getName();
        result.title = String.format("%s (%s)", name, timestamp); //$NON-NLS-1$
      }
      
      result.data = convertToList(parseData);
    }
    return result;
  }
  
  /**
   * Copies into a new ArrayList so the stored list can grow or shrink, unlike the fixed-size view
   * returned by Arrays.asList.
   */
  private static List<CpCoverageDataElement> convertToList(CpCoverageDataElement[] parseData) {
    return new ArrayList<CpCoverageDataElement>( Arrays.asList( parseData ) );
  }
  
  /**
   * Updates this object data with the specified new data, by replacing it.
   * Title is also updated.
   * This can only be done on data objects having the same structure.
   * @param newData the data to update to. Must have the same structure.
   * @return this modified object
   */
  public CSpyCodeCoverageData merge ( CSpyCodeCoverageData newData ){
    // Both trees are flattened in the same order and paired by position, so this object's elements
    // are updated in place and the new object's elements are not kept. The title is replaced only
    // after every element has been updated.
    merge( getFlatData(), newData.getFlatData() );
    title = newData.title;
    return this;
  }
  
  private List<CpCoverageDataElement> merge( List<CpCoverageDataElement> currentData, List<CpCoverageDataElement> newData ) {
    // Only the total node counts are compared, and the check runs before any element changes, so a
    // mismatch leaves this object untouched.
    if ( currentData.size() != newData.size() ) {
      throw new AssertionError( "Update can only be done on identical source lists" ); //$NON-NLS-1$
    }
    ListIterator<CpCoverageDataElement> sourceIt = currentData.listIterator();
    ListIterator<CpCoverageDataElement> destIt = newData.listIterator();
    while ( sourceIt.hasNext() ) {
      CpCoverageDataElement sourceElem = sourceIt.next();
      CpCoverageDataElement newElem = destIt.next();
      sourceElem.updateTo(newElem);     
    }
    return currentData;
  }
  
  /**
   * Save the tree to an xml file.
   * @param dest the file to save to
   */
  public void saveToXMLFile( File dest ) {
    // Every failure is logged rather than thrown, and the finally block closes the stream whether
    // or not writing succeeded.
    FileOutputStream stream = null;
    try {
      stream = new FileOutputStream(dest);
      DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
      DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

      // root elements
      Document doc = docBuilder.newDocument();
      Element root = doc.createElement( "cpMetaDataInfo" ); //$NON-NLS-1$
      doc.appendChild(root);
      // Only the top-level elements are passed in, each with the document and root element to
      // append to.
      for ( CpCoverageDataElement e : getData() ) {
        e.writeToXMLDocument(doc, root);
      }
      
      // Use a Transformer for output
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      // A transformer created without a stylesheet copies the DOM tree to the stream unchanged.
      Transformer transformer = transformerFactory.newTransformer();
      DOMSource source = new DOMSource(doc);
      StreamResult result = new StreamResult(stream);

      transformer.transform(source, result);
    } catch (TransformerConfigurationException e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while writing code coverage data to file", e); //$NON-NLS-1$
    } catch (TransformerFactoryConfigurationError e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while writing code coverage data to file", e); //$NON-NLS-1$
    } catch (FileNotFoundException e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while writing code coverage data to file", e); //$NON-NLS-1$
    } catch (TransformerException e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while writing code coverage data to file", e); //$NON-NLS-1$
    } catch (ParserConfigurationException e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while writing code coverage data to file", e); //$NON-NLS-1$
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          LogUtils.logError(Activator.PLUGIN_ID, "Error while writing code coverage data to file", e); //$NON-NLS-1$
        }
      }
    }
  }
  
  /**
   * Reads a CSpyCodeCoverageData from a xml file.
   * @param src the file to read from
   * @return the data read from the file
   */
  public static CSpyCodeCoverageData loadFromXMLFile( File src ) {
    CSpyCodeCoverageData result = new CSpyCodeCoverageData();
    // Set before parsing, so even a failed load reports the file path as its title, with empty
    // data.
    result.title = src.getAbsolutePath();
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // no DOCTYPE, so no external entities
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); //$NON-NLS-1$
      Document doc = factory.newDocumentBuilder().parse(src);
      result.data = convertToList( CpMetaDataInfo.parseData( doc ) );
    } catch (SAXException e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while reading code coverage data from file", e); //$NON-NLS-1$
    } catch (IOException e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while reading code coverage data from file", e); //$NON-NLS-1$
    } catch (ParserConfigurationException e) {
      LogUtils.logError(Activator.PLUGIN_ID, "Error while reading code coverage data from file", e); //$NON-NLS-1$
    }
    return result;
  }
  
  /**
   * Private, so every instance starts from parseXML or loadFromXMLFile.
   */
  private CSpyCodeCoverageData() {

  }
  
  /**
   * Collects the nodes whose isExpanded is true at every depth of the tree, in getFlatData order.
   */
  public List<CpCoverageDataElement> getExpandedNodes() {
    List<CpCoverageDataElement> result = new ArrayList<CpCoverageDataElement>();
    for ( CpCoverageDataElement i : getFlatData() ) {
      if ( i.isExpanded() ) {
        result.add(i);
      }
    }
    return result;
  }
}
