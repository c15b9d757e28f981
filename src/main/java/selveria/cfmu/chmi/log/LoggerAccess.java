package selveria.cfmu.chmi.log;

/**
 * The application's logger, printing on standard output
 */
public class LoggerAccess {

	/**
	 * There is one shared instance, and getLogger always returns it.
	 */
	private static final LoggerAccess LOGGER = new LoggerAccess();

	public static LoggerAccess getLogger() {
		return LOGGER;
	}

	public void log(String message) {
		System.out.println(message);
	}
}
