package objects;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Klasse zur Repräsentation eines Gebäudes. Enthält die Koordinaten der Außenfläche und
 * ggf. von Innenflächen.
 *
 */
public class Building {
	/**
	 * Each inner list is one closed ring of the building's floor; the outer list may be empty but
	 * is never null when the short constructor is used.
	 */
	private ArrayList<ArrayList<Vector<Double>>> innerFloorPoints;
	private ArrayList<ArrayList<Vector<Double>>> innerRoofPoints;
	private ArrayList<Vector<Double>> floorPoints;
	private ArrayList<Vector<Double>> roofPoints;
	
	/**
	 * Konstruktor für ein Gebäude. Fordert einen Satz an Boden- und Dachkoordinaten.
	 * @param floorPoints Der Satz an Bodenkoordinaten des Gebäudes.
	 * @param roofPoints Der Satz an Dachkoordinaten des Gebäudes.
	 */
	public Building(ArrayList<Vector<Double>> floorPoints,ArrayList<Vector<Double>> roofPoints) {
		
		// The lists are stored as passed in, not copied, so later changes by the caller show up in
		// this building.
		this.roofPoints = roofPoints;
		this.floorPoints = floorPoints;
		// Buildings without courtyards get empty inner lists, so callers can iterate them without
		// a null check.
		this.innerFloorPoints = new ArrayList<ArrayList<Vector<Double>>>();
		this.innerRoofPoints = new ArrayList<ArrayList<Vector<Double>>>();
		
	}
	
	/**
	 * Konstruktor für ein Gebäude. Fordert einen Satz an Boden- und Dachkoordinaten sowie
	 * ArrayListen von Boden- und Dachkoordinaten für Innenflächen.
	 * @param floorPoints Der Satz an Bodenkoordinaten des Gebäudes.
	 * @param roofPoints Der Satz an Dachkoordinaten des Gebäudes.
	 */
	public Building(ArrayList<Vector<Double>> floorPoints,ArrayList<Vector<Double>> roofPoints, ArrayList<ArrayList<Vector<Double>>> innerFloorPoints,ArrayList<ArrayList<Vector<Double>>> innerRoofPoints) {
		
		this.roofPoints = roofPoints;
		this.floorPoints = floorPoints;
		// Stored as given; unlike the short constructor, a null argument stays null here.
		this.innerRoofPoints = innerRoofPoints;
		this.innerFloorPoints = innerFloorPoints;
		
	}
	
	/**
	 * Getter Methode für die Dachkoordinaten.
	 * @return Gibt die Dachkoordinaten zurück.
	 */
	public ArrayList<Vector<Double>> getRoofPoints() {
		// Returns the stored list itself, so edits through it change this building.
		return roofPoints;
	}
	
	/**
	 * Getter Methode für die Bodenkoordinaten.
	 * @return Gibt die Bodenkoordinaten zurück.
	 */
	public ArrayList<Vector<Double>> getFloorPoints() {
		return floorPoints;
	}
	
	/**
	 * Getter Methode für die Koordinatenliste der Dach-Innenflächen des Gebäudes.
	 * @return Gibt die Liste der Dach-Innenflächen zurück.
	 */
	public ArrayList<ArrayList<Vector<Double>>> getInnerRoofPoints() {
		return innerRoofPoints;
	}	

	/**
	 * Getter Methode für die Koordinatenliste der Boden-Innenflächen des Gebäudes.
	 * @return Gibt die Liste der Boden-Innenflächen zurück.
	 */
	public ArrayList<ArrayList<Vector<Double>>> getInnerFloorPoints() {
		return innerFloorPoints;
	}
}
