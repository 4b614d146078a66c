/*
 * Holds one scheme-type lookup entry that Gson fills from the keys SchemeTypeId, IsActive,
 * SchemeTypeName and SchemeTypeCode. toString returns just the name.
 */
package brivotia.revenue.app.micensus.dto.serfacewater;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SurfaceschemetypelistItem {

	/**
	 * Stays 0 when SchemeTypeId is absent, because primitive ints cannot hold null.
	 */
	@SerializedName("SchemeTypeId")
	private int schemeTypeId;

	/**
	 * False unless the reply carries IsActive as true.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("SchemeTypeName")
	private String schemeTypeName;

	@SerializedName("SchemeTypeCode")
	private String schemeTypeCode;

	public void setSchemeTypeId(int schemeTypeId) {
		this.schemeTypeId = schemeTypeId;
	}

	public int getSchemeTypeId() {
		return schemeTypeId;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isIsActive() {
		return isActive;
	}

	public void setSchemeTypeName(String schemeTypeName) {
		this.schemeTypeName = schemeTypeName;
	}

	public String getSchemeTypeName() {
		return schemeTypeName;
	}

	public void setSchemeTypeCode(String schemeTypeCode) {
		this.schemeTypeCode = schemeTypeCode;
	}

	public String getSchemeTypeCode() {
		return schemeTypeCode;
	}

	/**
	 * Returns the raw name, which is null when SchemeTypeName was not sent.
	 */
	@Override
	public String toString() {
		return schemeTypeName;
	}

}
