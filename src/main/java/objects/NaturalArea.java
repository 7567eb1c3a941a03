package objects;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Klasse zur Repräsentation einer natürlichen Fläche. Enthält die Koordinaten und Farbe
 * einer natürlichen Fläche.
 *
 */
public class NaturalArea {
	
	/**
	 * Both the constructor and setPoints replace this list with the caller's list, so the initial
	 * empty list is never kept.
	 */
	private ArrayList<Vector<Double>> points = new ArrayList<Vector<Double>>();
	private String color;
	
	/**
	 * Konstruktor für eine natürliche Fläche. Fordert einen Satz an Koordinaten der Fläche
	 * und deren Farbwert.
	 * @param points Der Satz an Koordinaten der Fläche
	 * @param color Der Farbwert der Fläche.
	 */
	public NaturalArea(ArrayList<Vector<Double>> points,String color) {
		
		this.points = points;
		this.color = color;
		
	}
	
	/**
	 * Eine Methode zum setzen von Koordinaten.
	 * @param points Ein neuer Satz an Koordinaten der Fläche.
	 */
	public void setPoints(ArrayList<Vector<Double>> points) {
		
		// Replaces the reference; the previous list is not modified.
		this.points = points;
		
	}
	
	/**
	 * Getter Methode für die Koordinaten.
	 * @return Gibt die Koordinaten zurück.
	 */
	public ArrayList<Vector<Double>> getPoints() {
		return points;
	}
	
	/**
	 * Getter Methode für den Farbwert.
	 * @return Gibt den Farbwert zurück.
	 */
	public String getColor() {
		return color;
	}
}
