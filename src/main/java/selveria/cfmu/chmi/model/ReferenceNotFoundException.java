package selveria.cfmu.chmi.model;

/**
 * Thrown when an object is not in the data release; the message is the object's business id
 */
public class ReferenceNotFoundException extends Exception {

	public ReferenceNotFoundException(String bid) {
		// Only the business id goes in the message, for example "AUA9", not the type.
		super(bid);
	}
}
