package selveria.cfmu.chmi.map;

import selveria.cfmu.chmi.model.map.IMapObjectProxy;
import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectState;

/**
 * Adapts an {@link EnvObject} and its {@link EnvObjectState} to the map, holding the {@link IMapObjectProxy} that
 * plots it
 */
public class AMapAdapter {

	private final EnvObject envObject;
	/**
	 * This is not final because updateMapProxy replaces it.
	 */
	private EnvObjectState envObjectState;
	/**
	 * This is null until a proxy is set. After UnplotTask, the tests expect it to be null again.
	 */
	private IMapObjectProxy mapObjectProxy;

	public AMapAdapter(EnvObject envObject, EnvObjectState envObjectState) {
		this.envObject = envObject;
		this.envObjectState = envObjectState;
	}

	public EnvObject getEnvObject() {
		return envObject;
	}

	public EnvObjectState getEnvObjectState() {
		return envObjectState;
	}

	public IMapObjectProxy getMapObjectProxy() {
		return mapObjectProxy;
	}

	public void setMapObjectProxy(IMapObjectProxy mapObjectProxy) {
		this.mapObjectProxy = mapObjectProxy;
	}

	/**
	 * Keeps the state and hands it to the proxy, when one is set
	 */
	public void updateMapProxy(EnvObjectState state) {
		// The state is kept first, so the adapter holds it whether or not a proxy exists.
		this.envObjectState = state;
		if (mapObjectProxy != null) {
			mapObjectProxy.setEnvObjectState(state);
		}
	}
}
