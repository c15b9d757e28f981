/*
 * Stand-in for the maker's airspace IEM library, which no registry serves.
 */
package selveria.cfmu.airspace.iem;

/**
 * The header of an ENV object: its type name and its business id
 */
public class EnvObjectHeader {

	private final String type;
	private final String businessId;

	public EnvObjectHeader(String type, String businessId) {
		this.type = type;
		this.businessId = businessId;
	}

	public String getType() {
		return type;
	}

	public String getBusinessId() {
		return businessId;
	}
}
