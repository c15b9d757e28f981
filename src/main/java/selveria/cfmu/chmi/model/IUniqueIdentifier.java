package selveria.cfmu.chmi.model;

/**
 * The identifier of an object by its business id
 */
public interface IUniqueIdentifier {

	/**
	 * This is the business id alone, with no type. MapComponent.plotObjects pairs each id with a
	 * type.
	 */
	String getBid();
}
