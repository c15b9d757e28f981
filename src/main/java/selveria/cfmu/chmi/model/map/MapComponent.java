package selveria.cfmu.chmi.model.map;

import selveria.cfmu.chmi.map.AMapProxy;
import selveria.cfmu.chmi.model.ChmiDataRelease;
import selveria.cfmu.chmi.model.IUniqueIdentifier;
import selveria.cfmu.chmi.model.ReferenceNotFoundException;
import selveria.cfmu.cua.domain.Period;
import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectState;
import selveria.cfmu.cua.domain.env.EnvObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a {@link ChmiDataRelease}. The real map draws with a renderer, which is not rebuilt here: this one keeps
 * the {@link IMapObjectProxy}s it plots.
 */
public class MapComponent {

	//
	// Members
	//

	private final ChmiDataRelease dr;

	/**
	 * The list keeps plot order and getPlottedObjects returns it live. The tests compare positions
	 * against it.
	 */
	private final List<IMapObjectProxy> plottedObjects = new ArrayList<IMapObjectProxy>();

	//
	// Constructors
	//

	public MapComponent(ChmiDataRelease dr) {
		this.dr = dr;
	}

	//
	// Methods
	//

	/**
	 * @return the proxy of the object, from its state when fromState; an object that is not new must be in the data
	 *         release
	 */
	public IMapObjectProxy createEnvProxyFromObject(boolean isNew, EnvObject object, EnvObjectState state,
			boolean fromState, Integer configIdx) throws ReferenceNotFoundException {
		// Only an object that is not new is looked up. A new object missing from the data release
		// still gets a proxy, but a missing existing object throws.
		if (!isNew) {
			find(object.getType(), object.getBid());
		}
		// A proxy made here never has a period. With fromState false it shows official data even
		// when a state is given.
		return new AMapProxy(object, fromState ? state : null, null, configIdx);
	}

	public void plotObject(IMapObjectProxy proxy) {
		// There is no duplicate check, so plotting the same proxy twice lists it twice.
		plottedObjects.add(proxy);
	}

	public void removeObject(IMapObjectProxy proxy) {
		// AMapProxy does not override equals, so this removes that same instance, first occurrence
		// only. A proxy that is not plotted leaves the list unchanged.
		plottedObjects.remove(proxy);
	}

	/**
	 * Plots the official data of the objects for the period, uIds[i] being of types[i]
	 */
	public void plotObjects(IUniqueIdentifier[][] uIds, EnvObjectType[] types, Period period)
			throws ReferenceNotFoundException {
		// The loop follows types, so uIds needs at least types.length rows. A missing object
		// throws midway and leaves the earlier objects plotted.
		for (int i = 0; i < types.length; i++) {
			for (IUniqueIdentifier uId : uIds[i]) {
				plotObject(new AMapProxy(find(types[i], uId.getBid()), null, period, null));
			}
		}
	}

	public List<IMapObjectProxy> getPlottedObjects() {
		return plottedObjects;
	}

	//
	// Helper methods
	//

	private EnvObject find(EnvObjectType type, String bid) throws ReferenceNotFoundException {
		EnvObject object = dr.getObject(type, bid);
		if (object == null) {
			throw new ReferenceNotFoundException(bid);
		}
		return object;
	}
}
