/*
 * Stand-in for the maker's CUA domain library, which no registry serves.
 */
package selveria.cfmu.cua.domain.env.as;

import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectType;

/**
 * An ENV object of type {@link EnvObjectType#CLUSTER}
 */
public class Cluster extends EnvObject {

	public Cluster(String bid) {
		super(bid, EnvObjectType.CLUSTER);
	}
}
