package selveria.cfmu.chmi.task.map;

import selveria.cfmu.airspace.iem.EnvObjectHeader;
import selveria.cfmu.airspace.iem.EnvObjectHeaderHelper;
import selveria.cfmu.chmi.controller.MapApplicationControllerStub;
import selveria.cfmu.chmi.log.LoggerAccess;
import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.IUniqueIdentifier;
import selveria.cfmu.chmi.model.MessageLevel;
import selveria.cfmu.chmi.model.PromptOptions;
import selveria.cfmu.chmi.model.ReferenceNotFoundException;
import selveria.cfmu.chmi.model.UniqueIdentifier;
import selveria.cfmu.chmi.model.UsageContext;
import selveria.cfmu.chmi.model.map.MapComponent;
import selveria.cfmu.chmi.task.AbstractTask;
import selveria.cfmu.cua.domain.Period;
import selveria.cfmu.cua.domain.env.EnvObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This task performs the plotting of a list of {@link EnvObject}
 * 
 *
 */
public class PlotTask extends AbstractTask<MapApplicationControllerStub> {

	//
	// Members
	//

	/**
	 * The {@link List} of {@link EnvObject}
	 */
	private final List<EnvObjectHeader> objects;

	/**
	 * The {@link MapComponent} to which to plot the objects
	 */
	private final MapComponent mapComponent;

	/**
	 * The time {@link Period} to plot
	 */
	private final Period period;

	//
	// Constructors
	//

	/**
	 * Constructor
	 * 
	 * @param context
	 *            the {@link UsageContext} to which this task belongs
	 * @param mapComponent
	 *            the {@link MapComponent} to which to plot the objects
	 * @param objects
	 *            the {@link EnvObject} to plot
	 * @param dr
	 *            the {@link ChmiDataRelease} in which the {@link EnvObject} must be plotted
	 * @param period
	 *            The {@link Period} to plot
	 */
	public PlotTask(UsageContext context, MapComponent mapComponent, List<EnvObjectHeader> objects, ChmiDataRelease dr,
			Period period) {
		// getName reads objects.size(), so objects must be non-null.
		super(context, PlotTask.getName(objects));
		this.mapComponent = mapComponent;
		this.objects = objects;
		this.period = period;
	}

	//
	// Helper methods
	//

	private static String getName(List<EnvObjectHeader> objects) {
		// Exactly one object gives "Plot <business id>"; an empty or longer list gives plain
		// "Plot".
		if (objects.size() == 1) {
			return "Plot " + EnvObjectHeaderHelper.getBusinessId(objects.get(0));
		} else {
			return "Plot";
		}
	}

	//
	// Overide methods
	//

	@Override
	protected void doExecute() throws Exception {

		// An empty list finishes with a warning and plotObjects is never called.
		if (objects.size() == 0) {
			LoggerAccess.getLogger().log("Nothing to plot");
			setStatusFinishedWarning("Nothing to plot");
			return;
		}

		//
		// Types
		//

		Set<EnvObjectType> types = new TreeSet<EnvObjectType>();
		// The TreeSet drops duplicate types and sorts them; null headers are skipped and
		// deprecated types are converted first.
		for (EnvObjectHeader ref : objects) {
			if (ref != null) {
				types.add(EnvObjectHeaderHelper.convertDeprecatedEnvObjectType(ref));
			}
		}
		EnvObjectType[] typesArray = new EnvObjectType[types.size()];
		typesArray = types.toArray(typesArray);

		//
		// Ids
		//

		Map<EnvObjectType, List<IUniqueIdentifier>> mapIds = new TreeMap<EnvObjectType, List<IUniqueIdentifier>>();
		// Ids are grouped under the same converted type in a TreeMap, which uses the same natural
		// order as the TreeSet. Row i of uIdsArrayArray therefore belongs to typesArray[i].
		// Example: A(T2), B(T1), C(T2) with T1 sorting first give types [T1, T2] and rows [[B],
		// [A, C]].
		for (EnvObjectHeader ref : objects) {
			if (ref != null) {

				List<IUniqueIdentifier> uIds = mapIds.get(EnvObjectHeaderHelper.convertDeprecatedEnvObjectType(ref));
				if (uIds == null) {
					uIds = new ArrayList<IUniqueIdentifier>();
					mapIds.put(EnvObjectHeaderHelper.convertDeprecatedEnvObjectType(ref), uIds);
				}
				// ref is non-null here, so toChmi never adds null.
				uIds.add(PlotTask.toChmi(ref));
			}
		}

		// types.size() equals mapIds.size() because both are built from the same non-null headers.
		// If every header is null, both arrays are empty and still passed on.
		IUniqueIdentifier[][] uIdsArrayArray = new IUniqueIdentifier[types.size()][];
		int i = 0;
		for (EnvObjectType type : mapIds.keySet()) {
			List<IUniqueIdentifier> uIds = mapIds.get(type);
			IUniqueIdentifier[] uIdsArray = new IUniqueIdentifier[uIds.size()];
			uIdsArray = uIds.toArray(uIdsArray);
			uIdsArrayArray[i++] = uIdsArray;
		}

		try {
			// Both arrays are passed in the same index order, so reordering either one breaks the
			// type-to-ids pairing.
			this.mapComponent.plotObjects(uIdsArrayArray, typesArray, period);
			setStatusFinishedSuccess(null);
		} catch (ReferenceNotFoundException e) {
			this.getResponsibleController().notifyMessage(MessageLevel.ERROR, "Error", "",
					"Object not found: " + e.getMessage(), PromptOptions.OK);
			setStatusFinishedWarning("Object not found: " + e.getMessage());
		}
	}

	//
	// Helper methods
	//

	private static IUniqueIdentifier toChmi(EnvObjectHeader cua) {
		// Returns null for a null header.
		IUniqueIdentifier chmi = null;
		if (cua != null) {
			chmi = UniqueIdentifier.createExistingObjectId(cua);
		}
		return chmi;
	}
}
