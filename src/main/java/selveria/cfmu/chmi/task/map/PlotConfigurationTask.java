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
import selveria.cfmu.cua.domain.env.as.Aua;
import selveria.cfmu.cua.domain.env.as.Cluster;

/**
 * This {@link Task} plot the {@link AMapAdapter} of the {@link EnvObject} not
 * from preview but as a new configuration.
 * 
 * 
 *
 */
public class PlotConfigurationTask extends AbstractTask<MapApplicationControllerStub> {

	/**
	 * The {@link MapComponent} to which to plot the {@link AMapAdapter}
	 */
	private final MapComponent mapComponent;

	/**
	 * The {@link AMapAdapter} to plot
	 */
	private AMapAdapter mapAdapter;
	/**
	 * Passed unchanged as the last argument of createEnvProxyFromObject, where the preview tasks
	 * pass null.
	 */
	private final int configIdx;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the {@link UsageContext} to which this task belongs
	 * @param mapComponent
	 *            The {@link MapComponent} to which to plot the
	 *            {@link AMapAdapter}
	 * @param mapAdapter
	 *            The {@link AMapAdapter} to plot
	 */
	public PlotConfigurationTask(UsageContext context, MapComponent mapComponent, AMapAdapter mapAdapter,
			ChmiDataRelease dr, int configIdx) {
		// The title reads the business id, so mapAdapter and its env object must be non-null when
		// the task is built.
		super(context, "Plot " + mapAdapter.getEnvObject().getBid());
		this.mapComponent = mapComponent;
		this.mapAdapter = mapAdapter;
		this.configIdx = configIdx;
	}

	//
	// Override methods
	//

	@Override
	protected void doExecute() throws Exception {

		// Only Aua and Cluster objects go on; any other type ends with error status and the map is
		// left untouched.
		if (!(mapAdapter.getEnvObject() instanceof Aua) && !(mapAdapter.getEnvObject() instanceof Cluster)) {
			setStatusFinishedError("Cannot plot configuration for this type of object");
			return;
		}

		try {

			// Any proxy already plotted for this adapter is taken off the map before the
			// replacement is created.
			if (mapAdapter.getMapObjectProxy() != null) {
				mapComponent.removeObject(mapAdapter.getMapObjectProxy());
			}

			// Always created with false as the first flag, whereas PlotPreviewTask forwards its
			// isNew value there.
			IMapObjectProxy proxy = mapComponent.createEnvProxyFromObject(false, mapAdapter.getEnvObject(), mapAdapter.getEnvObjectState(), true, configIdx);
			mapAdapter.setMapObjectProxy(proxy);
			mapComponent.plotObject(mapAdapter.getMapObjectProxy());

			setStatusFinishedSuccess(null);

		} catch (ReferenceNotFoundException e) {
			// A missing reference prompts the user but ends the task with warning status, not
			// error.
			this.getResponsibleController().notifyMessage(MessageLevel.ERROR, "Error", "",
					"Object not found: " + mapAdapter.getEnvObject().getBid(), PromptOptions.OK);
			setStatusFinishedWarning("Object not found: " + mapAdapter.getEnvObject().getBid());
		}
	}
}
