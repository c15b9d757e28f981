package selveria.cfmu.chmi.task.map.rt;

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

import java.util.List;

/**
 * This {@link Task} plot the {@link AMapAdapter} of the {@link EnvObject} not from official data but as new data or in his preview mode. If the {@link AMapAdapter} is already plotted, it will
 * first be removed, and then a new one will be created and plotted.
 * 
 * 
 *
 */
public class PlotPreviewSummaryTask extends AbstractTask<MapApplicationControllerStub> {

	/**
	 * The {@link MapComponent} to which to plot the {@link AMapAdapter}
	 */
	private final MapComponent mapComponent;

	/**
	 * The {@link AMapAdapter}s to plot
	 */
	private List<AMapAdapter> mapAdapterList;
	/**
	 * Forwarded for every adapter in the list.
	 */
	private final boolean isNew;

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the {@link UsageContext} to which this task belongs
	 * @param mapComponent
	 *            The {@link MapComponent} to which to plot the {@link AMapAdapter}
	 * @param mapAdapterList
	 *            The {@link AMapAdapter}s to plot
	 * @param isNew
	 *            true if the {@link EnvObjectState} is a new SUA, false IF PREVIEW MODE
	 * @param dr
	 *            the {@link ChmiDataRelease} in which the {@link EnvObjectState} must be plotted
	 */
	public PlotPreviewSummaryTask(UsageContext context, MapComponent mapComponent, List<AMapAdapter> mapAdapterList,
			boolean isNew, ChmiDataRelease dr) {
		// Exactly one adapter puts its business id in the title; otherwise the title is generic.
		super(context, getTaskTitle(mapAdapterList));
		this.mapComponent = mapComponent;
		this.mapAdapterList = mapAdapterList;
		this.isNew = isNew;
	}

	private static String getTaskTitle(List<AMapAdapter> mapAdapterList) {
		if (mapAdapterList.size() == 1) {
			return "Plot for Preview for summary " + mapAdapterList.get(0).getEnvObject().getBid();
		} else {
			return "Plot for Preview for summary";
		}
	}

	//
	// Override methods
	//

	@Override
	protected void doExecute() throws Exception {

		// Each adapter has its own try, so a missing reference for one adapter is reported and the
		// loop moves on to the next.
		for (AMapAdapter mapAdapter : mapAdapterList) {

			try {

				// Clearing the proxy makes the null check below always pass, so each adapter gets
				// a fresh proxy.
				if (mapAdapter.getMapObjectProxy() != null) {
					mapComponent.removeObject(mapAdapter.getMapObjectProxy());
					mapAdapter.setMapObjectProxy(null);
				}

				if (mapAdapter.getMapObjectProxy() == null) {
					IMapObjectProxy proxy;
					proxy = mapComponent.createEnvProxyFromObject(isNew, mapAdapter.getEnvObject(),
							mapAdapter.getEnvObjectState(), true, null);
					mapAdapter.setMapObjectProxy(proxy);
				}

				// Unlike PlotPreviewTask, updateMapProxy is not called before plotting.
				mapComponent.plotObject(mapAdapter.getMapObjectProxy());

				// Status is set once per adapter inside the loop. An empty list sets no status at
				// all.
				setStatusFinishedSuccess(null);

			} catch (ReferenceNotFoundException e) {
				// The user gets one error prompt for each adapter whose reference is missing.
				this.getResponsibleController().notifyMessage(MessageLevel.ERROR, "Error", "",
						"Object not found: " + mapAdapter.getEnvObject().getBid(), PromptOptions.OK);
				setStatusFinishedWarning("Object not found: " + mapAdapter.getEnvObject().getBid());
			}
		}
	}
}
