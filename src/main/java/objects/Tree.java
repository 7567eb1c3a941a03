package objects;

import java.util.Vector;

/**
 * Klasse zur Repräsentation eines Baumes. Enthält die Koordinaten für Stamm
 * und Baumkrone sowie den Typen eines Baumes.
 *
 */
public class Tree {
	
	private Vector<Double> leavesPoint;
	private Vector<Double> trunkPoint;
	private String type;
	
	/**
	 * Konstruktor für einen Baum. Fordert einen Punkt für die Koordinaten des Stammes,
	 * einen weiteren für die Koordinaten der Baumkrone sowie den Baumtyp.
	 * @param trunkPoint Der Punkt der Koordinaten des Baumstammes.
	 * @param leavesPoint Der Punkt der Koordinaten der Baumkrone.
	 * @param type Der Baumtyp.
	 */
	public Tree(Vector<Double> trunkPoint, Vector<Double> leavesPoint, String type) {
		
		// Both points are stored as references, so changes made by the caller to these vectors
		// also change this tree.
		this.trunkPoint = trunkPoint;
		this.leavesPoint = leavesPoint;
		// The type is stored as given, including null.
		this.type = type;
		
	}
	
	/**
	 * Getter Methode für die Koordinaten des Stammes.
	 * @return Gibt die Koordinaten des Stammes zurück.
	 */
	public Vector<Double> getTrunkPoint() {
		return trunkPoint;
	}
	
	/**
	 * Getter Methode für die Koordinaten der Krone.
	 * @return Gibt die Koordinaten der Krone zurück.
	 */
	public Vector<Double> getLeavesPoint() {
		return leavesPoint;
	}
	

	/**
	 * Getter Methode für den Baumtyp.
	 * @return type Gibt den Baumtyp zurück.
	 */
	public String getType() {
		return type;
	}
}
