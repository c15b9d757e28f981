package selveria.cfmu.chmi.task.map;

import selveria.cfmu.chmi.controller.MapApplicationControllerStub;
import selveria.cfmu.chmi.map.AMapAdapter;
import selveria.cfmu.chmi.model.UsageContext;
import selveria.cfmu.chmi.model.map.MapComponent;
import selveria.cfmu.chmi.task.AbstractTask;

import java.util.List;

/**
 * This task unplot the {@link AMapProxy} represented by a list of {@link AMapAdapter}
 * 
 *
 */
public class UnplotTask extends AbstractTask<MapApplicationControllerStub> {

	//
	// Members
	//

	/**
	 * The {@link AMapAdapter} to unplot
	 */
	private List<AMapAdapter> mapAdapterList;

	/**
	 * The {@link MapComponent} from which to unplot the {@link AMapAdapter}
	 */
	private final MapComponent mapComponent;

	//
	// Constructors
	//

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the {@link UsageContext} to which this task belongs
	 * @param mapComponent
	 *            The {@link MapComponent} from which to unplot the {@link AMapAdapter}
	 * @param mapAdapterList
	 *            The {@link AMapAdapter}s to unplot
	 */
	public UnplotTask(UsageContext context, MapComponent mapComponent, List<AMapAdapter> mapAdapterList) {
		// getTaskTitle reads the list size, so the list must be non-null. A single adapter must
		// also have an env object.
		super(context, getTaskTitle(mapAdapterList));
		this.mapAdapterList = mapAdapterList;
		this.mapComponent = mapComponent;
	}

	//
	// Helper methods
	//

	private static String getTaskTitle(List<AMapAdapter> mapAdapterList) {
		if (mapAdapterList.size() == 1) {
			return "Unplot " + mapAdapterList.get(0).getEnvObject().getBid();
		} else {
			return "Unplot";
		}
	}

	//
	// Overide methods
	//

	@Override
	protected void doExecute() throws Exception {

		// Adapters without a proxy are skipped. Clearing the proxy after removal means a later
		// plot or unplot will not remove it again.
		for (AMapAdapter adapter : mapAdapterList) {
			if (adapter.getMapObjectProxy() != null) {
				this.mapComponent.removeObject(adapter.getMapObjectProxy());
				adapter.setMapObjectProxy(null);
				adapter = null;
			}
		}
		// Always reports success; nothing here catches an exception.
		setStatusFinishedSuccess(null);
	}
}
