package selveria.cfmu.chmi.map;

import selveria.cfmu.chmi.model.map.IMapObjectProxy;
import selveria.cfmu.cua.domain.Period;
import selveria.cfmu.cua.domain.env.EnvObject;
import selveria.cfmu.cua.domain.env.EnvObjectState;

/**
 * The {@link IMapObjectProxy} of an {@link EnvObject}: from its state, or from official data when the state is null,
 * for a {@link Period} (null for a preview) and a configuration index (null for none)
 */
public class AMapProxy implements IMapObjectProxy {

	private final EnvObject envObject;
	/**
	 * Null means the proxy shows official data. This is not final because the adapter pushes new
	 * states through setEnvObjectState.
	 */
	private EnvObjectState envObjectState;
	private final Period period;
	private final Integer configIdx;

	public AMapProxy(EnvObject envObject, EnvObjectState envObjectState, Period period, Integer configIdx) {
		this.envObject = envObject;
		this.envObjectState = envObjectState;
		this.period = period;
		this.configIdx = configIdx;
	}

	public EnvObject getEnvObject() {
		return envObject;
	}

	public EnvObjectState getEnvObjectState() {
		return envObjectState;
	}

	public void setEnvObjectState(EnvObjectState envObjectState) {
		this.envObjectState = envObjectState;
	}

	@Override
	public String toString() {
		// For example, "AUA AUA1 official period=... configIdx=null". Only whether the state is
		// null shows, not its content.
		return envObject.getType() + " " + envObject.getBid() + (envObjectState == null ? " official" : " state")
				+ " period=" + period + " configIdx=" + configIdx;
	}
}
