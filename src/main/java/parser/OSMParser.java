package parser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

import quatavio.OSMNode;
import quatavio.OSMRelation;
import quatavio.OSMWay;

import saxhandler.OSMContentHandler;

/**
 * Klasse, welche verwendet wird um OSM-Dateien zu parsen. Dabei wird die SAX-Variante gewählt.
 *
 */

public class OSMParser{
	
	/**
	 * A static field shared by all parsers; it holds the most recently parsed file.
	 */
	public static File file;
	
	/**
	 * Methode zum Einlesen des Files. Dabei wird der verwendete Reader mitgegeben.
	 * @param file Fordert das einzulesende File.
	 * @throws SAXException
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
		
	public void parse(File file) throws SAXException,FileNotFoundException,IOException {
		
		OSMParser.file = file;
		
		XMLReader reader = XMLReaderFactory.createXMLReader();
		// externe Entitäten und DTDs werden nicht nachgeladen
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		// A new handler is created for each parse, but its collections are static, so results from
		// several parses accumulate until resetContents is called.
		reader.setContentHandler(new OSMContentHandler());
		
		// FileReader decodes with the platform default charset and throws FileNotFoundException
		// for a missing file.
		reader.parse(new InputSource(new FileReader(file)));
		
	}
	
	/**
	 * Getter Methode, um auf die parseten Ways zugreifen zu können.
	 * @return ways Gibt die geparsten Ways zurück
	 */
	public ArrayList<OSMWay> getWays() {
		// Returns the handler's list itself, not a copy.
		return OSMContentHandler.ways;
	}
	
	/**
	 * Getter Methode, um auf die parseten Nodes zugreifen zu können.
	 * @return nodes Gibt die geparsten Nodes zurück
	 */
	public ArrayList<OSMNode> getNodes() {
		
		// Nodes are held in a map keyed by id, so each id appears once here; the order follows the
		// map's iteration order, not necessarily the order in the file.
		ArrayList<OSMNode> nodes = new ArrayList<OSMNode>();
		
		for (Map.Entry<Long, OSMNode> entry : OSMContentHandler.nodes.entrySet()) {
		    nodes.add(entry.getValue());
		}
		
		return nodes;

	}
	
	/**
	 * Getter Methode, um auf die parseten Relations zugreifen zu können.
	 * @return relations Gibt die geparsten Relations zurück
	 */
	public ArrayList<OSMRelation> getRelations() {
		return OSMContentHandler.relations;
	}
	
	/**
	 * Getter Methode, um auf den geparsten Kamera-Node zugreifen zu können.
	 * @return cameraNode Gibt den Kamera-Node zurück
	 */
	public OSMNode getCameraNode() {
		return OSMContentHandler.cameraNode;
	}
	
	/**
	 * Methode um den Inhalt des Handlers zu entleeren. Da das Projekt aus mehreren 
	 * Dateinen bestehen kann und für jede Datei ein Parsing stattfindet, entleeren wir
	 * hier den Content Handler damit nicht die Elemente dieser Datei in der nächsten
	 * Iteration erneut parsed oder im schlimmsten Fall falsch verwendet werden.
	 */
	public void resetContents() {
		// The collections are replaced rather than cleared, so lists handed out earlier by the
		// getters keep their contents. The camera node is not reset.
		OSMContentHandler.nodes = new HashMap<Long, OSMNode>();
		OSMContentHandler.ways = new ArrayList<OSMWay>();
		OSMContentHandler.relations = new ArrayList<OSMRelation>();
	}
}
