/*
 * Receives a response that Gson fills by reflection, since the class has no setters, carrying a
 * status flag, a message and a nested Objcalculationwaterbodies object.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class SehriIrrigationDetailResponse {
	/**
	 * The key here is all lower case, unlike the capitalised status keys below.
	 */
	@SerializedName("objcalculationwaterbodies")
	private Objcalculationwaterbodies objcalculationwaterbodies;

	@SerializedName("ResponseStatus")
	private boolean responseStatus;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public Objcalculationwaterbodies getObjcalculationwaterbodies() {
		return objcalculationwaterbodies;
	}

	public boolean isResponseStatus() {
		return responseStatus;
	}

	public String getResponseMessage() {
		return responseMessage;
	}
}
