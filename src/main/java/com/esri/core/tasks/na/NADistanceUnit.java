package com.esri.core.tasks.na;

/**
 * This enum represents the distance unit.
 */
public enum NADistanceUnit {
	
	/**
	 * Unknown type.
	 */
	UNKNOWN("esriUnknownUnits"),
	
	/** Centimeter distance unit. */
	CENTIMETERS("esriNAUCentimeters"),
	
	/** Decimal degrees distance unit. */
	DECIMAL_DEGREES("esriNAUDecimalDegrees"),
	
	/** Decimeters distance unit. */
	DECIMETERS("esriNAUDecimeters"),
	
	/** Feet distance unit. */
	FEET("esriNAUFeet"),
	
	/** Inches distance unit. */
	INCHES("esriNAUInches"),
	
	/** Kilometers distance unit. */
	KILOMETERS("esriNAUKilometers"),
	
	/** Meters distance unit. */
	METERS("esriNAUMeters"),
	
	/** Miles distance unit. */
	MILES("esriNAUMiles"),
	
	/** Millimeters distance unit. */
	MILLIMETERS("esriNAUMillimeters"),
	
	/** Nautical miles distance unit. */
	NAUTICAL_MILES("esriNAUNauticalMiles"),
	
	/** Points distance unit. */
	POINTS("esriNAUPoints"),
	
	/** Yards distance unit. */
	YARDS("esriNAUYards"),
	
	/**
	 * Server default distance unit type.
	 */
	SERVER_DEFAULT("default");

	/**
	 * Holds the service string; SERVER_DEFAULT maps to "default" and UNKNOWN has no esriNAU
	 * prefix.
	 */
	private NADistanceUnit(String type) {
		this.mType = type;
	}

	String mType;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return mType;
	}

	/**
	 * Returns the {@link NADistanceUnit} that matches the given string if it exists.
	 * @param type - the string
	 * @return the matching {@link NADistanceUnit} value or null if it can not be found.
	 */
	public static NADistanceUnit get(String type) {
		// Case-sensitive match on the service string, not the constant name; null or unknown input
		// returns null.
		for (NADistanceUnit nADistanceUnit : NADistanceUnit.values()) {
			if (nADistanceUnit.toString().equals(type))
				return nADistanceUnit;
		}
		return null;
	}

}
