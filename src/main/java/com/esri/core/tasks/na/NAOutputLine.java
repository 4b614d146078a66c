package com.esri.core.tasks.na;

/**
 * Specifies what type of route line geometry to return in response.
 */
public enum NAOutputLine {

	/**
	 * No route line geometry is returned in response.
	 */
	NONE("esriNAOutputLineNone"),
	
	/**
	 * Straight line geometry connecting stops in sequence is returned in
	 * response.
	 */
	STRAIGHT("esriNAOutputLineStraight"),
	
	/**
	 * Geometry following exact shape of roads traversed is returned in
	 * response.
	 */
	TRUE_SHAPE("esriNAOutputLineTrueShape"),
	
	/**
	 * Route shape following exact shape of roads traversed, including measures
	 * interpolated along route segments is returned in response.
	 */
	TRUE_SHAPE_WITH_MEASURE("esriNAOutputLineTrueShapeWithMeasure");

	/**
	 * Holds the service string returned by toString and sent in requests.
	 */
	private NAOutputLine(String type) {
		this.mType = type;
	}

	String mType;

	@Override
	public String toString() {
		return mType;
	}

	/**
	 * Returns the {@link NAOutputLine} represented by the string if it exists.
	 * @param type - the string
	 * @return The {@link NAOutputLine} or null if it can not be found.
	 */
	public static NAOutputLine get(String type) {
		// Case-sensitive match on the service string; null or unknown input returns null. This
		// enum has no SERVER_DEFAULT entry.
		for (NAOutputLine nAOutputLine : NAOutputLine.values()) {
			if (nAOutputLine.toString().equals(type))
				return nAOutputLine;
		}
		return null;
	}
}
