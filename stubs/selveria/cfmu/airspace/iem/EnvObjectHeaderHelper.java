/*
 * Stand-in for the maker's airspace IEM library, which no registry serves.
 */
package selveria.cfmu.airspace.iem;

import selveria.cfmu.cua.domain.env.EnvObjectType;

/**
 * Helpers on {@link EnvObjectHeader}
 */
public class EnvObjectHeaderHelper {

	public static String getBusinessId(EnvObjectHeader header) {
		return header.getBusinessId();
	}

	public static EnvObjectType convertDeprecatedEnvObjectType(EnvObjectHeader header) {
		return EnvObjectType.valueOf(header.getType());
	}
}
