package com.esri.core.tasks.na;

/**
 * Specifies what type of route polygon geometry to return in response.
 */
public enum NAOutputPolygon {
	
	/**
	 * No route polygon geometry is returned in response.
	 */
	NONE("esriNAOutputPolygonNone"),
	
	/**
	 * Simplified route polygon geometry is returned in response.
	 */
	SIMPLIFIED("esriNAOutputPolygonSimplified"),
	
	/**
	 * Detailed route polygon geometry is returned in response.
	 */
	DETAILED("esriNAOutputPolygonDetailed"),
	
	/**
	 * Server default polygon type.
	 */
	SERVER_DEFAULT("default");

	/**
	 * SERVER_DEFAULT carries "default" instead of an esriNAOutputPolygon string.
	 */
	private NAOutputPolygon(String type) {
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
	 * Returns the {@link NAOutputPolygon} associated with the string if it exists.
	 * @param type - the string
	 * @return The {@link NAOutputPolygon} or null if it can not be found.
	 */
	public static NAOutputPolygon get(String type) {
		// Case-sensitive match on the service string; null or unknown input returns null.
		for (NAOutputPolygon nAOutputPolygon : NAOutputPolygon.values()) {
			if (nAOutputPolygon.toString().equals(type))
				return nAOutputPolygon;
		}
		return null;
	}

}
