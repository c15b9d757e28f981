/*
 * Stand-in for the maker's CUA domain library, which no registry serves.
 */
package selveria.cfmu.cua.domain.env.as;

import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectType;

/**
 * An ENV object of type {@link EnvObjectType#AUA}
 */
public class Aua extends EnvObject {

	public Aua(String bid) {
		super(bid, EnvObjectType.AUA);
	}
}
