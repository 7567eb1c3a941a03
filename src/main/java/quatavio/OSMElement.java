package quatavio;

import java.util.HashMap;

/**
 * Basisklasse für die Elemente in Open Street Map (Nodes, Ways und Relationen).
 * Enthält die ID und die Tags eines Elements.
 *
 */
public abstract class OSMElement {
	
	protected long id;
	private HashMap<String, String> tags = new HashMap<String, String>();
	
	/**
	 * Getter Methode für die ID des Elements.
	 * @return id Gibt die ID zurück.
	 */
	public long getId() {
		return id;
	}
	
	/**
	 * Getter Methode für die Tags des Elements. Ein Element ohne Tags hat eine leere Map.
	 * @return tags Gibt die Tags zurück.
	 */
	public HashMap<String, String> getTags() {
		return tags;
	}
	
	/**
	 * Methode zum Hinzufügen eines Tags zu diesem Element.
	 * @param key Fordert den Schlüssel des Tags.
	 * @param value Fordert den Wert des Tags.
	 */
	public void putTag(String key, String value) {
		this.tags.put(key, value);
	}
}
