package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The "is the water body in use" answer of a water-body schedule, sent as a one-element list.
 */
public class WaterbodyinuseyesItem {

	@SerializedName("IsWaterBodyUses")
	private String isWaterBodyUses;

	public WaterbodyinuseyesItem(String isWaterBodyUses) {
		this.isWaterBodyUses = isWaterBodyUses;
	}
}
