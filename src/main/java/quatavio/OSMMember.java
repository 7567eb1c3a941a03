package quatavio;

/**
 * Klasse zur Repräsentation eines Members einer Relation in Open Street Map. Ein Member
 * verweist über seine Referenz auf ein anderes Element und hat eine Rolle in der Relation.
 *
 */
public class OSMMember {
	
	private Long ref;
	private String type;
	private String role;
	
	/**
	 * Konstruktor für einen Member. Fordert die Referenz, den Typ und die Rolle.
	 * @param ref Fordert die ID des referenzierten Elements.
	 * @param type Fordert den Typ des referenzierten Elements (node, way oder relation).
	 * @param role Fordert die Rolle in der Relation, z.B. outer oder inner.
	 */
	public OSMMember(Long ref, String type, String role) {
		
		this.ref = ref;
		this.type = type;
		this.role = role;
	}
	
	/**
	 * Getter Methode für die Referenz.
	 * @return ref Gibt die ID des referenzierten Elements zurück.
	 */
	public Long getref() {
		return ref;
	}
	
	/**
	 * Getter Methode für die Rolle.
	 * @return role Gibt die Rolle zurück.
	 */
	public String getRole() {
		return role;
	}
}
