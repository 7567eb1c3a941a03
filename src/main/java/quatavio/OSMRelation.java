package quatavio;

import java.util.ArrayList;

/**
 * Klasse zur Repräsentation einer Relation in Open Street Map. Obwohl OpenStreetMap
 * eine Vielzahl an Relationen bietet, benötigen wir zur Darstellung nur die
 * Polygone. Wir vereinfachen dementsprechend die Relation und nehmen an, dass alle
 * Relationen Polygone darstellen.
 *
 */
public class OSMRelation extends OSMElement {
	
	private ArrayList<OSMMember> members;
	
	/**
	 * Konstruktor für ein OSMRelation. Die Member-Liste wird mitgegeben.
	 * @param members Die Member-Liste, die diese Relation darstellt.
	 */
	public OSMRelation(ArrayList<OSMMember> members) {
		
		// The list is stored as given, so addMember also changes the caller's list; a null list
		// makes addMember throw a NullPointerException.
		this.members = members;

		
	}
	
	/**
	 * Getter Methode für die Member Liste.
	 * @return members Gibt die Member Liste zurück.
	 */
	public ArrayList<OSMMember> getMembers() {
		return members;
	}
	
	/**
	 * Setter Methode für die Member Liste. Fordert eine Member Liste.
	 * @param members Fordert die Member Liste.
	 */
	public void setMembers(ArrayList<OSMMember> members) {
		this.members = members;
	}
	
	/**
	 * Methode zum Hinzufügen eines Members zur Liste der Members.
	 * @param member fordert das neue OSMMember Element.
	 */
	public void addMember(OSMMember member) {
		// Members keep the order in which they were added.
		this.members.add(member);
	}
}
