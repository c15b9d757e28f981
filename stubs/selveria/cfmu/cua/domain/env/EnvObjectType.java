/*
 * Stand-in for the maker's CUA domain library, which no registry serves.
 */
package selveria.cfmu.cua.domain.env;

/**
 * The types of ENV objects
 */
public enum EnvObjectType {
	AUA, CLUSTER, SUA
}
