/*
 * Holds one flow-scheme lookup entry that Gson fills from the keys FlowSchemeCode, FlowSchemeName,
 * FlowSchemeId and IsActive. toString yields only the name for display.
 */
package brivotia.revenue.app.micensus.dto.serfacewater;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SurfaceflowschemelistItem {

	@SerializedName("FlowSchemeCode")
	private String flowSchemeCode;

	@SerializedName("FlowSchemeName")
	private String flowSchemeName;

	/**
	 * A missing FlowSchemeId leaves this at 0, since the field is a primitive int.
	 */
	@SerializedName("FlowSchemeId")
	private int flowSchemeId;

	/**
	 * Defaults to false when IsActive is absent.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	public void setFlowSchemeName(String flowSchemeName) {
		this.flowSchemeName = flowSchemeName;
	}

	public String getFlowSchemeName() {
		return flowSchemeName;
	}

	public void setFlowSchemeId(int flowSchemeId) {
		this.flowSchemeId = flowSchemeId;
	}

	public int getFlowSchemeId() {
		return flowSchemeId;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isIsActive() {
		return isActive;
	}

	public void setFlowSchemeCode(String flowSchemeCode) {
		this.flowSchemeCode = flowSchemeCode;
	}

	public String getFlowSchemeCode() {
		return flowSchemeCode;
	}

	/**
	 * The result is null if FlowSchemeName was missing from the JSON, so a list of these items
	 * would print that entry as null.
	 */
	@Override
	public String toString() {
		return flowSchemeName;
	}
}
