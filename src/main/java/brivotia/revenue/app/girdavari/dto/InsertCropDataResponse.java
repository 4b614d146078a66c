/*
 * Holds a Gson-parsed reply with a nested ResMessage object and a ResponseMessage string; either
 * field stays null when its key is absent.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class InsertCropDataResponse {

	@SerializedName("ResMessage")
	private ResMessage resMessage;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public ResMessage getResMessage(){
		return resMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}
}
