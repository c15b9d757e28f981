package selveria.cfmu.chmi.model;

import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link EnvObject}s of one data release
 */
public class ChmiDataRelease {

	/**
	 * Duplicates are kept, and getObject returns the one added first.
	 */
	private final List<EnvObject> objects = new ArrayList<EnvObject>();

	public void addObject(EnvObject object) {
		objects.add(object);
	}

	/**
	 * @return the object of this type and business id, null when there is none
	 */
	public EnvObject getObject(EnvObjectType type, String bid) {
		for (EnvObject object : objects) {
			// Both the type and the business id must match, and the id is compared with equals.
			if (object.getType() == type && object.getBid().equals(bid)) {
				return object;
			}
		}
		return null;
	}
}
