package selveria.cfmu.chmi.model;

/**
 * The context in which tasks run, holding the controller responsible for them
 */
public class UsageContext {

	/**
	 * This is held as Object. AbstractTask.getResponsibleController casts it, unchecked, to the
	 * task's controller type.
	 */
	private final Object controller;

	public UsageContext(Object controller) {
		this.controller = controller;
	}

	public Object getController() {
		return controller;
	}
}
