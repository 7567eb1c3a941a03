package objects;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Klasse zur Repräsentation einer Straße. Enthält die Koordinaten, Farbe, Breite
 * und Eckpunkte einer Straße.
 *
 */
public class Street {

	/**
	 * Each inner list is one run of points; a street can consist of several runs.
	 */
	private ArrayList<ArrayList<Vector<Double>>> points;
	private ArrayList<Vector<Double>> circlepoints;
	private double width;
	/**
	 * The constructor always overwrites this default, even when it is given null.
	 */
	private String color = "#696969";
	
	/**
	 * Konstruktor für eine Straße. Fordert einen Satz an Koordinaten sowie Koordinaten für
	 * die Eckpunkte. Des Weiteren fordert der Konstruktor den Farbwert und die Breite der Straße.
	 * @param points Der Satz an Koordinaten der Straße.
	 * @param circlepoints Der Satz an Koordinaten der Eckpunkte der Straße.
	 * @param color Der Farbwert der Straße.
	 * @param width Die Breite der Straße.
	 */
	public Street(ArrayList<ArrayList<Vector<Double>>> points, ArrayList<Vector<Double>> circlepoints, String color, double width) {
		
		this.points = points;
		this.color = color;
		// Stored as given; the lists are shared with the caller, not copied.
		this.circlepoints = circlepoints;
		// The width is not checked, so zero or negative values are kept as they are.
		this.width = width;
		
	}
	
	/**
	 * Getter Methode für den Satz an Koordinaten.
	 * @return Gibt die Koordinaten zurück.
	 */
	public ArrayList<ArrayList<Vector<Double>>> getPoints() {
		return points;
	}
	
	/**
	 * Getter Methode für den Satz an Koordinaten der Eckpunkte.
	 * @return Gibt die Koordinaten der Eckpunkte zurück.
	 */
	public ArrayList<Vector<Double>> getCirclePoints() {
		return circlepoints;
	}
	
	/**
	 * Getter Methode für den Farbwert.
	 * @return Gibt den Farbwert zurück.
	 */
	public String getColor() {
		return color;
	}
	

	/**
	 * Getter Methode für die Breite der Straße.
	 * @return Gibt die Breite zurück.
	 */
	public double getWidth() {
		return width;
	}
}
