package selveria.cfmu.chmi.model;

import selveria.cfmu.airspace.iem.EnvObjectHeader;

/**
 * The {@link IUniqueIdentifier} of an object
 */
public class UniqueIdentifier implements IUniqueIdentifier {

	private final String bid;

	/**
	 * This is private, so instances come only from createExistingObjectId.
	 */
	private UniqueIdentifier(String bid) {
		this.bid = bid;
	}

	/**
	 * @return the identifier of an existing object, by the header's business id
	 */
	public static UniqueIdentifier createExistingObjectId(EnvObjectHeader header) {
		// The header's type is dropped here, and only its business id is kept.
		return new UniqueIdentifier(header.getBusinessId());
	}

	public String getBid() {
		return bid;
	}
}
