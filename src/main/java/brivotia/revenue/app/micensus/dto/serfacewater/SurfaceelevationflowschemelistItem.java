/*
 * Holds one entry of a lookup list, which Gson fills from the keys ElevationFlowSchemeCode,
 * ElevationFlowSchemeId, IsActive and ElevationFlowSchemeName. toString returns only the name, so
 * code that turns the item into text shows just that name.
 */
package brivotia.revenue.app.micensus.dto.serfacewater;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SurfaceelevationflowschemelistItem {

	@SerializedName("ElevationFlowSchemeCode")
	private String elevationFlowSchemeCode;

	/**
	 * This is a primitive int, so a reply without ElevationFlowSchemeId leaves it 0, which looks
	 * the same as a real id of 0.
	 */
	@SerializedName("ElevationFlowSchemeId")
	private int elevationFlowSchemeId;

	/**
	 * A missing IsActive key leaves this false. The getter is isIsActive because the field name
	 * itself starts with "is".
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("ElevationFlowSchemeName")
	private String elevationFlowSchemeName;

	public void setElevationFlowSchemeCode(String elevationFlowSchemeCode) {
		this.elevationFlowSchemeCode = elevationFlowSchemeCode;
	}

	public String getElevationFlowSchemeCode() {
		return elevationFlowSchemeCode;
	}

	public void setElevationFlowSchemeId(int elevationFlowSchemeId) {
		this.elevationFlowSchemeId = elevationFlowSchemeId;
	}

	public int getElevationFlowSchemeId() {
		return elevationFlowSchemeId;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isIsActive() {
		return isActive;
	}

	public void setElevationFlowSchemeName(String elevationFlowSchemeName) {
		this.elevationFlowSchemeName = elevationFlowSchemeName;
	}

	public String getElevationFlowSchemeName() {
		return elevationFlowSchemeName;
	}

	/**
	 * Returns the raw name, which is null when the key was absent. Concatenation then shows the
	 * text null, while calling a method on the result throws NullPointerException.
	 */
	@Override
	public String toString() {
		return elevationFlowSchemeName;
	}
}
