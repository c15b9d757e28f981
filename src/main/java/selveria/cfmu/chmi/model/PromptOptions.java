package selveria.cfmu.chmi.model;

/**
 * The options offered to the user with a message
 */
public enum PromptOptions {
	OK
}
