package quatavio;

/**
 * Klasse zur Repräsentation eines Nodes in Open Street Map. Ein Node ist ein Punkt
 * mit geographischer Breite und Länge.
 *
 */
public class OSMNode extends OSMElement {
	
	private double lat;
	private double lon;
	
	/**
	 * Konstruktor für einen Node. Fordert eine ID sowie Breite und Länge.
	 * @param id Fordert eine ID für den Node.
	 * @param lat Fordert die geographische Breite in Grad.
	 * @param lon Fordert die geographische Länge in Grad.
	 */
	public OSMNode(long id, double lat, double lon) {
		
		this.id = id;
		this.lat = lat;
		this.lon = lon;
	}
	
	/**
	 * Getter Methode für die geographische Breite.
	 * @return lat Gibt die Breite zurück.
	 */
	public double getLat() {
		return lat;
	}
	
	/**
	 * Getter Methode für die geographische Länge.
	 * @return lon Gibt die Länge zurück.
	 */
	public double getLon() {
		return lon;
	}
}
