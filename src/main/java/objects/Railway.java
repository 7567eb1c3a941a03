package objects;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Klasse zur Repräsentation einer Bahnstrecke. Enthält die Koordinaten und Farbe
 * einer Bahnstrecke.
 *
 */
public class Railway {
	/**
	 * The constructor always replaces this initial list with the caller's list, without copying
	 * it.
	 */
	private ArrayList<Vector<Double>> points = new ArrayList<Vector<Double>>();
	private String color;
	
	/**
	 * Konstruktor für eine Bahnstrecke. Fordert einen Satz an Koordinaten der und deren Farbwert.
	 * @param points Der Satz an Koordinaten der Bahnstrecke.
	 * @param color Der Farbwert der Bahnstrecke.
	 */
	public Railway(ArrayList<Vector<Double>> points,String color) {
		
		this.points = points;
		// The color string is stored unchecked.
		this.color = color;

		
	}
	
	/**
	 * Getter Methode für die Koordinaten der Bahnstrecke.
	 * @return Gibt die Koordinaten zurück.
	 */
	public ArrayList<Vector<Double>> getPoints() {
		return points;
	}
	
	/**
	 * Getter Methode für den Farbwert der Bahnstrecke.
	 * @return Gibt den Farbwert zurück.
	 */
	public String getColor() {
		return color;
	}
}
