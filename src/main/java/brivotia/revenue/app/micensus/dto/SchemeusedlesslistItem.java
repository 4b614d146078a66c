/*
 * Holds one entry keyed SchemeUsedless in JSON, with Gson binding its id, code, active flag and
 * name to the annotated keys. toString shows only the name.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class SchemeusedlesslistItem {
	/**
	 * The key is spelled "SchemeUsedlessId" and must match the JSON exactly, because Gson compares
	 * keys case-sensitively.
	 */
	@SerializedName("SchemeUsedlessId")
	private int schemeUsedlessId;
	@SerializedName("SchemeUsedlessCode")
	private String schemeUsedlessCode;
	@SerializedName("IsActive")
	private boolean isActive;
	@SerializedName("SchemeUsedlessName")
	private String schemeUsedlessName;

	public void setSchemeUsedlessId(int schemeUsedlessId) {
		this.schemeUsedlessId = schemeUsedlessId;
	}

	public int getSchemeUsedlessId() {
		return schemeUsedlessId;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isIsActive() {
		return isActive;
	}

	public void setSchemeUsedlessCode(String schemeUsedlessCode) {
		this.schemeUsedlessCode = schemeUsedlessCode;
	}

	public String getSchemeUsedlessCode() {
		return schemeUsedlessCode;
	}

	public void setSchemeUsedlessName(String schemeUsedlessName) {
		this.schemeUsedlessName = schemeUsedlessName;
	}

	public String getSchemeUsedlessName() {
		return schemeUsedlessName;
	}

	/**
	 * Returns the name alone, or null when the JSON had none.
	 */
	@Override
	public String toString() {
		return schemeUsedlessName;
	}
}
