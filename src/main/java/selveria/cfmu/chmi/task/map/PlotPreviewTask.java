package selveria.cfmu.chmi.task.map;

import selveria.cfmu.chmi.controller.MapApplicationControllerStub;
import selveria.cfmu.chmi.map.AMapAdapter;
import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.MessageLevel;
import selveria.cfmu.chmi.model.PromptOptions;
import selveria.cfmu.chmi.model.ReferenceNotFoundException;
import selveria.cfmu.chmi.model.UsageContext;
import selveria.cfmu.chmi.model.map.IMapObjectProxy;
import selveria.cfmu.chmi.model.map.MapComponent;
import selveria.cfmu.chmi.task.AbstractTask;

/**
 * This {@link Task} plot the {@link AMapAdapter} of the {@link EnvObject} not
 * from official data but as new data or in his preview mode. If the {@link AMapAdapter} is already plotted, it will first
 * be removed, and then a new one will be created and plotted.
 * 
 * 
 *
 */
public class PlotPreviewTask extends AbstractTask<MapApplicationControllerStub> {

	/**
	 * The {@link MapComponent} to which to plot the {@link AMapAdapter}
	 */
	private final MapComponent mapComponent;

	/**
	 * The {@link AMapAdapter} to plot
	 */
	private AMapAdapter mapAdapter;
	/**
	 * Forwarded as the first argument of createEnvProxyFromObject.
	 */
	private final boolean isNew;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the {@link UsageContext} to which this task belongs
	 * @param mapComponent
	 *            The {@link MapComponent} to which to plot the {@link AMapAdapter}
	 * @param mapAdapter
	 *            The {@link AMapAdapter} to plot
	 * @param isNew
	 *            true if the {@link EnvObjectState} is a new SUA, false IF PREVIEW MODE
	 * @param dr
	 *            the {@link ChmiDataRelease} in which the {@link EnvObjectState} must be plotted
	 */
	public PlotPreviewTask(UsageContext context, MapComponent mapComponent, AMapAdapter mapAdapter, boolean isNew,
			ChmiDataRelease dr) {
		// The title reads the business id, so mapAdapter and its env object must be non-null at
		// construction.
		super(context, "Plot for Preview " + mapAdapter.getEnvObject().getBid());
		this.mapComponent = mapComponent;
		this.mapAdapter = mapAdapter;
		this.isNew = isNew;
	}

	//
	// Override methods
	//

	@Override
	protected void doExecute() throws Exception {

		try {

			// Clearing the adapter's proxy here makes the null check below always pass, so a fresh
			// proxy is created on every run.
			if (mapAdapter.getMapObjectProxy() != null) {
				mapComponent.removeObject(mapAdapter.getMapObjectProxy());
				mapAdapter.setMapObjectProxy(null);
			}

			if (mapAdapter.getMapObjectProxy() == null) {
				IMapObjectProxy proxy;
				// Null is passed where PlotConfigurationTask passes a configuration index.
				proxy = mapComponent.createEnvProxyFromObject(isNew, mapAdapter.getEnvObject(), mapAdapter.getEnvObjectState(),
						true, null);
				mapAdapter.setMapObjectProxy(proxy);
			}

			// Runs after the new proxy is attached and before plotting; PlotPreviewSummaryTask
			// skips this step.
			mapAdapter.updateMapProxy(mapAdapter.getEnvObjectState());

			mapComponent.plotObject(mapAdapter.getMapObjectProxy());

			setStatusFinishedSuccess(null);

		} catch (ReferenceNotFoundException e) {
			// A missing reference prompts the user and ends with warning status.
			this.getResponsibleController().notifyMessage(MessageLevel.ERROR, "Error", "",
					"Object not found: " + mapAdapter.getEnvObject().getBid(), PromptOptions.OK);
			setStatusFinishedWarning("Object not found: " + mapAdapter.getEnvObject().getBid());
		}
	}
}
