package quatavio;

import java.util.ArrayList;

/**
 * Klasse zur Repräsentation eines Ways in Open Street Map. Ein Way kann als
 * Abfolge von verbundenen Nodes betrachtet werden.
 *
 */
public class OSMWay extends OSMElement {
	
	private ArrayList<OSMNode> nodes;
	
	/**
	 * Konstruktor für einen Way. Fordert eine ID und die Liste seiner Nodes.
	 * @param id Fordert eine ID für den Way, von einem Long.
	 * @param nodes Fordert eine Liste von Nodes.
	 */
	
	public OSMWay(long id, ArrayList<OSMNode> nodes) {
		
		// The id field is inherited from OSMElement.
		this.id = id;
		// The list order is the order of the path; addNode appends to the caller's list itself.
		this.nodes = nodes;
	}
	
	/**
	 * Getter Methode für die Liste von Nodes, die diesen Way darstellen.
	 * @return nodes Gibt die Liste der Nodes zurück.
	 */
	public ArrayList<OSMNode> getNodes() {
		return nodes;
	}
	
	/**
	 * Setter Methode für die Liste von Nodes, die diesen Way darstellen.
	 * Fordert eine Liste von Nodes.
	 * @param nodes Fordert die Liste der Nodes.
	 */
	public void setNodes(ArrayList<OSMNode> nodes) {
		this.nodes = nodes;
	}
	
	/**
	 * Fügt einen Node zur Node-Liste dieses Way Elements hinzu.
	 * @param node Fordert den Node, der hinzugefügt werden soll.
	 */
	public void addNode(OSMNode node) {
		// A null node list makes this throw a NullPointerException.
		this.nodes.add(node);
	}

}
