/*
 * Receives the result of an insert call from JSON: a status flag, a message and an integer Data
 * value. toString prints every field for logging.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class ServerApiInsertResponse {
	@SerializedName("ResponseStatus")
	private boolean responseStatus;

	/**
	 * Data is read as an int, so Gson throws a JsonSyntaxException if the JSON sends a value that
	 * is not a number.
	 */
	@SerializedName("Data")
	private int data;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public void setResponseStatus(boolean responseStatus) {
		this.responseStatus = responseStatus;
	}

	public boolean isResponseStatus() {
		return responseStatus;
	}

	public void setData(int data) {
		this.data = data;
	}

	public int getData() {
		return data;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	/**
	 * For status true, data 12 and message "ok", this yields
	 * ServerApiInsertResponse{responseStatus = 'true',data = '12',responseMessage = 'ok'}.
	 */
	@Override
	public String toString() {
		return
				"ServerApiInsertResponse{" +
						"responseStatus = '" + responseStatus + '\'' +
						",data = '" + data + '\'' +
						",responseMessage = '" + responseMessage + '\'' +
						"}";
	}
}
