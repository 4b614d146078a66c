/*
 * Gson result of a delete request, mapped from the Status, Message and Data keys. A missing Status
 * key leaves the boolean false, and a missing Data key leaves getData returning null.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class DeleteCropInfoResponse{

	@SerializedName("Data")
	private DeleteCropInfoResponseItem data;

	@SerializedName("Message")
	private String message;

	@SerializedName("Status")
	private boolean status;

	public boolean isStatus(){
		return status;
	}

	public String getMessage(){
		return message;
	}

	public DeleteCropInfoResponseItem getData(){
		return data;
	}
}
