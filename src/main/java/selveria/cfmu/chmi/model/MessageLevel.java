package selveria.cfmu.chmi.model;

/**
 * The level of a message told to the user
 */
public enum MessageLevel {
	/**
	 * Its name is the first part of the line the controller stub logs.
	 */
	ERROR
}
