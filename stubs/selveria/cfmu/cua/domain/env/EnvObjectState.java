/*
 * Stand-in for the maker's CUA domain library, which no registry serves.
 */
package selveria.cfmu.cua.domain.env;

/**
 * The state of an {@link EnvObject} being edited or previewed
 */
public class EnvObjectState {
}
