/*
 * Stand-in for the maker's CUA domain library, which no registry serves.
 */
package selveria.cfmu.cua.domain;

import java.util.Date;

/**
 * A time period from a start to an end
 */
public class Period {

	private final Date start;
	private final Date end;

	public Period(Date start, Date end) {
		this.start = start;
		this.end = end;
	}

	@Override
	public String toString() {
		return start + " - " + end;
	}
}
