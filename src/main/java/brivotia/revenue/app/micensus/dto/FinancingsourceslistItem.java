/*
 * Gson-mapped entry for one financing source with its id, code, name and active flag.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class FinancingsourceslistItem {

	@SerializedName("FinancingSourcesId")
	private int financingSourcesId;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("FinancingSourcesName")
	private String financingSourcesName;

	@SerializedName("FinancingSourcesCode")
	private String financingSourcesCode;

	public void setFinancingSourcesId(int financingSourcesId) {
		this.financingSourcesId = financingSourcesId;
	}

	public int getFinancingSourcesId() {
		return financingSourcesId;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isIsActive() {
		return isActive;
	}

	public void setFinancingSourcesName(String financingSourcesName) {
		this.financingSourcesName = financingSourcesName;
	}

	public String getFinancingSourcesName() {
		return financingSourcesName;
	}

	public void setFinancingSourcesCode(String financingSourcesCode) {
		this.financingSourcesCode = financingSourcesCode;
	}

	public String getFinancingSourcesCode() {
		return financingSourcesCode;
	}

	/**
	 * Builds a full field dump with every value in single quotes, even the int and the boolean, so
	 * anything that renders this item as text shows the whole dump rather than a bare name; id 3,
	 * active true, name Bank and an unset code give FinancingsourceslistItem{financingSourcesId =
	 * '3',isActive = 'true',financingSourcesName = 'Bank',financingSourcesCode = 'null'}.
	 */
	@Override
	public String toString() {
		return "FinancingsourceslistItem{" +
				"financingSourcesId = '" + financingSourcesId + '\'' + "," +
				"isActive = '" + isActive + '\'' + "," +
				"financingSourcesName = '" + financingSourcesName + '\'' + "," +
				"financingSourcesCode = '" + financingSourcesCode + '\'' +
				"}";
	}
}
