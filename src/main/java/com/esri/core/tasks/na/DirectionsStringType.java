package com.esri.core.tasks.na;

/**
 * The Directions string types used by the route service to classify a set of
 * directions.
 */
public enum DirectionsStringType {

	/** A general direction part */
	GENERAL("esriDSTGeneral"),

	/** A direction element concerned with departure information */
	DEPART("esriDSTDepart"),

	/** A direction element concerned with arrival information */
	ARRIVE("esriDSTArrive"),

	/** A direction element concerned with length/distance information */
	LENGTH("esriDSTLength"),

	/** A direction element concerned with time information */
	TIME("esriDSTTime"),

	/** A direction element concerned with summary information */
	SUMMARY("esriDSTSummary"),

	/** A direction element concerned with time window information */
	TIME_WINDOW("esriDSTTimeWindow"),

	/** A direction element concerned with time violation information */
	VIOLATION_TIME("esriDSTViolationTime"),

	/** A direction element concerned with wait time information */
	WAIT_TIME("esriDSTWaitTime"),

	/** A direction element concerned with service time information */
	SERVICE_TIME("esriDSTServiceTime"),

	/**
	 * A direction element concerned with estimated arrival time information
	 */
	ESTIMATED_ARRIVAL_TIME("esriDSTEstimatedArrivalTime"),

	/**
	 * A direction element concerned with cumulative length information
	 */
	CUMULATIVE_LENGTH("esriDSTCumulativeLength"),

	/** The street being traversed in a direction element. */
	STREET_NAME("esriDSTStreetName"),

	/**
	 * A direction element concerned with alternate street name information
	 */
	ALT_NAME("esriDSTAltName"),

	/** A direction element concerned with branch information */
	BRANCH("esriDSTBranch"),

	/** A direction element concerned with toward information */
	TOWARD("esriDSTToward"),

	/** A direction element concerned with cross street information */
	CROSS_STREET("esriDSTCrossStreet"),

	/**
	 * A direction element concerned with exit information
	 */
	EXIT("esriDSTExit");

	/**
	 * Each constant holds the exact string the route service uses, and toString returns that
	 * string, so changing a literal changes what is parsed and sent.
	 */
	private DirectionsStringType(String type) {
		this.mValue = type;
	}

	String mValue;

	@Override
	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return mValue;
	}

	/**
	 * Parse from String to DirectionsStringType.
	 * 
	 * @param type
	 *            The string to be parse.
	 * @return DirectionsStringType
	 */
	public static DirectionsStringType fromString(String type) {
		// Matches on the service string, not the constant name, and case-sensitively;
		// "esriDSTExit" finds EXIT but "EXIT" or "esridstexit" do not.
		for (DirectionsStringType directionsStringType : DirectionsStringType
				.values()) {
			if (directionsStringType.toString().equals(type))
				return directionsStringType;
		}
		// Unknown or null input returns null rather than throwing, so callers must check the
		// result.
		return null;
	}

}
