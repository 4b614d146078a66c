/*
 * Gson-mapped entry for one energy source option with its id, code, name and active flag; toString
 * returns just the name, so any text rendering of the item shows that label, or null when the name
 * key is absent.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class EnergysourcelistItem {

	@SerializedName("EnergySourceId")
	private int energySourceId;

	/**
	 * Stays false whenever the IsActive key is absent, since Gson leaves the primitive at its
	 * default.
	 */
	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("EnergySourceName")
	private String energySourceName;

	@SerializedName("EnergySourceCode")
	private String energySourceCode;

	public void setEnergySourceId(int energySourceId) {
		this.energySourceId = energySourceId;
	}

	public int getEnergySourceId() {
		return energySourceId;
	}

	public void setIsActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean isIsActive() {
		return isActive;
	}

	public void setEnergySourceName(String energySourceName) {
		this.energySourceName = energySourceName;
	}

	public String getEnergySourceName() {
		return energySourceName;
	}

	public void setEnergySourceCode(String energySourceCode) {
		this.energySourceCode = energySourceCode;
	}

	public String getEnergySourceCode() {
		return energySourceCode;
	}

	@Override
	public String toString() {
		return energySourceName;
	}
}
