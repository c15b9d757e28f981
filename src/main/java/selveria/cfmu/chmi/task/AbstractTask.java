package selveria.cfmu.chmi.task;

import selveria.cfmu.chmi.model.UsageContext;

/**
 * Base of the tasks: {@link #execute()} runs {@link #doExecute()} and the task keeps the status it ends with.
 * 
 * @param <C>
 *            the type of the controller responsible for the task
 */
public abstract class AbstractTask<C> {

	/**
	 * The status of a task
	 */
	public enum Status {
		RUNNING, FINISHED_SUCCESS, FINISHED_WARNING, FINISHED_ERROR
	}

	//
	// Members
	//

	private final UsageContext context;
	private final String name;
	/**
	 * This is null until execute runs.
	 */
	private Status status;
	private String statusMessage;

	//
	// Constructors
	//

	protected AbstractTask(UsageContext context, String name) {
		this.context = context;
		this.name = name;
	}

	//
	// Methods
	//

	public void execute() {
		// RUNNING with no message comes first, so the status from an earlier run is cleared.
		setStatus(Status.RUNNING, null);
		try {
			// doExecute must set a finished status itself. If it returns without setting one, the
			// task stays RUNNING.
			doExecute();
		} catch (Exception e) {
			// Any Exception, runtime ones included, ends as FINISHED_ERROR with its message and is
			// not rethrown.
			setStatusFinishedError(e.getMessage());
		}
	}

	protected abstract void doExecute() throws Exception;

	protected void setStatusFinishedSuccess(String message) {
		setStatus(Status.FINISHED_SUCCESS, message);
	}

	protected void setStatusFinishedWarning(String message) {
		setStatus(Status.FINISHED_WARNING, message);
	}

	protected void setStatusFinishedError(String message) {
		setStatus(Status.FINISHED_ERROR, message);
	}

	private void setStatus(Status status, String message) {
		this.status = status;
		this.statusMessage = message;
	}

	@SuppressWarnings("unchecked")
	protected C getResponsibleController() {
		// This is unchecked, so a controller of another type fails only where the caller uses the
		// result.
		return (C) context.getController();
	}

	public String getName() {
		return name;
	}

	public Status getStatus() {
		return status;
	}

	public String getStatusMessage() {
		return statusMessage;
	}
}
