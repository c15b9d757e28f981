package selveria.cfmu.chmi.controller;

import selveria.cfmu.chmi.log.LoggerAccess;
import selveria.cfmu.chmi.model.MessageLevel;
import selveria.cfmu.chmi.model.PromptOptions;

/**
 * The controller of the map application, responsible for the map tasks
 */
public class MapApplicationControllerStub {

	/**
	 * Tells the user a message, as one line through the {@link LoggerAccess}
	 */
	public void notifyMessage(MessageLevel level, String title, String header, String message, PromptOptions options) {
		// The level comes first and the parts are joined with " | ", so the output holds both
		// "ERROR" and the message text.
		LoggerAccess.getLogger().log(level + " | " + title + " | " + header + " | " + message);
	}
}
