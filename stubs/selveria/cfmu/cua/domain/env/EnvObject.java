/*
 * Stand-in for the maker's CUA domain library, which no registry serves.
 */
package selveria.cfmu.cua.domain.env;

/**
 * An ENV object, known by its business id and its type
 */
public class EnvObject {

	private final String bid;
	private final EnvObjectType type;

	public EnvObject(String bid, EnvObjectType type) {
		this.bid = bid;
		this.type = type;
	}

	public String getBid() {
		return bid;
	}

	public EnvObjectType getType() {
		return type;
	}
}
