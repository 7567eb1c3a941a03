package parser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.InputMismatchException;
import java.util.Scanner;

import objects.Building;
import objects.NaturalArea;
import objects.Railway;
import objects.Street;
import objects.Tree;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xml.sax.SAXException;

import quatavio.OSMNode;
import quatavio.OSMRelation;
import quatavio.OSMWay;

import tools.JSONCreator;
import tools.Statistics;
import tools.Transformer;

/**
 * Die Hauptklasse mit main-Methode. Hier wird die XML zugrunde liegende Datei geparst und
 * Objekte werden gebildet, in ein JSON-Format überführt und schließlich in die Datei map.json
 * geschrieben. Ohne Argumente wird die Standarddatei src/maps/tokio.osm geparst.
 *
 */

public class Main{
	
	static ArrayList<OSMWay> ways = new ArrayList<OSMWay>();
	static ArrayList<OSMNode> nodes = new ArrayList<OSMNode>(); 
	static ArrayList<OSMRelation> relations = new ArrayList<OSMRelation>();
	static OSMNode cameraNode;
	static long beginTimeStamp;
	static long endTimeStamp;
	static boolean settings;
	

	/** 
	 * Main Methode. Setzt den Start-Timestamp, bildet ein File-Objekt, verwendet einen
	 * OSMParser um das File zu parsen, holt Ergebnisse, gibt Auskunft über nicht-konkrete
	 * Daten, setzt einen Stop-Timestamp, berechnet validierte Daten und speichert diese.
	 * @param args Kommandozeilen-Argumente
	 */
	public static void main(String[] args) {
		
		beginTimeStamp = System.currentTimeMillis();
		
		//-s set für Einstellungen an
		if(args.length > 0 && args[0].equals("-s")) {
			settings = true;
		}
		

		File file = new File("");
		
		//es wurden Dateien eingegeben
		if(args.length > (settings ? 1 : 0)) {
			
			int offset = 0;
			
			if(settings) {
				offset = 1;				
			}
			
			// With -s the loop skips the first argument. If -s is the only argument, the default
			// map is parsed below.
			for(int i=0 + offset;i<args.length;i++) {
				
				file = new File(args[i]);
				OSMParser parser = new OSMParser();
				
				/*
				 * Erforderliche Exceptions für den Parsing Vorgang
				 */
				try {
					// A failed parse only prints a message; the loop continues and still collects
					// whatever the handler holds.
					parser.parse(file);
				
				}  catch (FileNotFoundException e) {
					System.out.println("The file " + args[i] + " was not found.");
				} catch (SAXException e) {
					System.out.println("Error while parsing " + args[i]);
				} catch (IOException e) {
					System.out.println("IO-Exception " + args[i]);
				}
					
				// The handler keeps its results in static collections, so they have to be copied
				// out here before resetContents replaces them.
				ways.addAll(parser.getWays());
				nodes.addAll(parser.getNodes()); 
				relations.addAll(parser.getRelations());
				// Overwritten for every file. resetContents does not clear the camera node, so a
				// value from an earlier file stays in effect until a later file sets another one.
				cameraNode = parser.getCameraNode();
				// Has to run after the copies above. Otherwise the next file's elements would be
				// added to this file's elements and copied twice.
				parser.resetContents();
				
			}
		}
		//es wurde keine Datei eingegeben -> Standarddatei wird geparsed
		else {
			
			file = new File("src/maps/tokio.osm"); 
			OSMParser parser = new OSMParser();
			
			/*
			 * Erforderliche Exceptions für den Parsing Vorgang
			 */
			try {
				parser.parse(file);
			
			}  catch (FileNotFoundException e) {
				System.out.println("The file " + " was not found.");
			} catch (SAXException e) {
				System.out.println("Error while parsing " );
			} catch (IOException e) {
				System.out.println("IO-Exception " );
			}
		
			ways.addAll(parser.getWays());
			nodes.addAll(parser.getNodes());
			relations.addAll(parser.getRelations());
			cameraNode = parser.getCameraNode();
		}
		
		//Erzeugen des JSON Objekts
		Scanner scanner = new Scanner(System.in);
		
		
		JSONObject root = new JSONObject();	
		
		// The camera entry is put into the root object before any prompt.
		JSONObject jscamera = JSONCreator.createJSONCamera(cameraNode);
		root.put("camera",jscamera);
		
		// A wrong input type makes every remaining step in this block get skipped, and map.json is
		// then not written.
		try {
			
			ArrayList<Building> buildings = new ArrayList<Building>();
			ArrayList<Street> streets = new ArrayList<Street>();
			ArrayList<Tree> trees = new ArrayList<Tree>();
			ArrayList<NaturalArea> naturalAreas = new ArrayList<NaturalArea>();
			ArrayList<Railway> railways = new ArrayList<Railway>();
			
			
			//Einstellungen
			/*
			 * Darstellung von Gebäuden wird berechnet
			 */
			boolean createBuildings = true;	
			
			if(settings) {
				System.out.println("Create Buildings? (true/false)");
				// nextBoolean accepts only true or false, in any letter case; any other input
				// throws InputMismatchException.
				createBuildings = scanner.nextBoolean();
			}else {
				createBuildings = true;
			}
			
			
			if(createBuildings) {
				buildings = Transformer.TransformWaysToBuildings(ways);
				// Relations need the full way list to resolve the ways they refer to.
				buildings.addAll(Transformer.TransformRelationsToBuildings(relations, ways));
				
				JSONArray jsbuildings = JSONCreator.createJSONBuildings(buildings);
				root.put("buildings",jsbuildings);
			}else {
				// An empty array keeps the key present, so the JSON has the same keys whether or
				// not the category is switched off.
				root.put("buildings",new JSONArray());
			}
			/*
			 * Darstellung von Straßen wird berechnet
			 */
			boolean createStreets = true;
			if(settings) {
				System.out.println("Create Streets? (true/false)");
				createStreets = scanner.nextBoolean();
			}else {
				createStreets = true;
			}
			
			
			if(createStreets) {
				streets = Transformer.TransformWaysToStreets(ways);
				
				JSONArray jsstreets = JSONCreator.createJSONStreets(streets);
				root.put("streets",jsstreets);
			}else {
				root.put("streets",new JSONArray());
			}
			/*
			 * Darstellung von Bahnstrecken wird berechnet
			 */
			boolean createRailways = true;
			if(settings) {
				System.out.println("Create Railways? (true/false)");
				createRailways = scanner.nextBoolean();
			}else {
				createRailways = true;
			}
			
			
			if(createRailways) {
				railways = Transformer.TransformWaysToRailways(ways);
				
				JSONArray jsrailways = JSONCreator.createJSONRailways(railways);
				root.put("railways",jsrailways);
			}else {
				root.put("railways",new JSONArray());
			}
			/*
			 * Darstellung von Bäumen wird berechnet
			 */
			boolean createTrees = true;
			if(settings) {
				System.out.println("Create Trees? (true/false)");
				createTrees = scanner.nextBoolean();
			}else {
				createTrees = true;
			}
			
			if(createTrees) {
				trees = Transformer.TransformNodesToTrees(nodes);
				
				JSONArray jstrees = JSONCreator.createJSONTrees(trees);
				root.put("trees",jstrees);
			}else {
				root.put("trees",new JSONArray());
			}
			/*
			 * Darstellung von natürlichen Flächen wird berechnet
			 */
			boolean createNaturalareas = true;
			if(settings) {
				System.out.println("Create Naturalareas? (true/false)");
				createNaturalareas = scanner.nextBoolean();
			}else {
				createNaturalareas = true;
			}
						
			if(createNaturalareas) {
				naturalAreas = Transformer.TransformWaysToNaturalAreas(ways);
				
				JSONArray jsNaturalAreas = JSONCreator.createJSONNaturalAreas(naturalAreas);
				root.put("naturalareas",jsNaturalAreas);
			}else {
				root.put("naturalareas",new JSONArray());
			}
			
			
			
			//Darstellungseinstellungen; ohne -s werden Standardwerte verwendet
			if(settings) {
				System.out.println("Wireframe: (true/false)");
				boolean wireframe = scanner.nextBoolean();
				
				System.out.println("Camera controls: (spherical/fly)");
				String cameracontrol = scanner.next();
				
				System.out.println("Camera Speed: (Default: 0,001)");
				// nextDouble parses with the default locale, so the decimal separator the user has
				// to type depends on that locale; the prompts show a comma.
				double cameraSpeed = scanner.nextDouble();
				
				System.out.println("Camera Distance: (Default: 0,1)");
				double cameraDistance = scanner.nextDouble();
				
				
				JSONObject jssettings = JSONCreator.createJSONSettings(wireframe, cameracontrol, cameraSpeed, cameraDistance);
				root.put("settings",jssettings);
				
				/*
				 * Ausgabe von Statistiken wird eingestellt
				 */
				System.out.println("Print Statistics? (true/false)");
				boolean printStats = scanner.nextBoolean();
				
				if(printStats == true) {
					Statistics.printStats(nodes,ways,relations,buildings,streets,naturalAreas,trees,railways);
				}
				
			  }else {
					// These defaults are the same values the prompts name: wireframe off, fly
					// controls, speed 0.001, distance 0.1.
					JSONObject jssettings = JSONCreator.createJSONSettings(false, "fly", 0.001, 0.1);
					root.put("settings",jssettings);
			  }
			
			
				
			// Closing the scanner also closes System.in.
			scanner.close();
		}  catch(InputMismatchException e) {
			System.out.println("Input Mismatch Error");
			e.printStackTrace();
			return;
		}
		
		System.out.println("Amount of Nodes: " + nodes.size());
		
		/*
		 * Daten werden in die map.json geschrieben
		 */
		try {
			
			// Creates or truncates map.json in the working directory.
			FileWriter fw = new FileWriter("map.json");
			
			fw.write(root.toString());
            
			fw.flush();
	        fw.close();
	        System.out.println("Finished execution.");
	        
	        endTimeStamp = System.currentTimeMillis();
	        // The start time is taken before parsing, so the reported time also includes the time
	        // spent waiting for user input.
	        Statistics.printExecutionTime(beginTimeStamp, endTimeStamp);
	        
		}  catch (IOException e) {

			e.printStackTrace();
		}

		
}

}
