package selveria.cfmu.chmi.model.map;

import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectState;

/**
 * What the map shows of one {@link EnvObject}
 */
public interface IMapObjectProxy {

	EnvObject getEnvObject();

	EnvObjectState getEnvObjectState();

	/**
	 * This lets AMapAdapter.updateMapProxy push a new state to a proxy that is already plotted.
	 */
	void setEnvObjectState(EnvObjectState state);
}
