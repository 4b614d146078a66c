/*
 * Gson result holding a Message and a ResponseCode as Strings; the capitalised field names match
 * their keys, and each stays null if its key is missing.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class UrbanDeletePlotRorDto {

	@SerializedName("Message")
	private String Message;

	@SerializedName("ResponseCode")
	private String ResponseCode;

	public void setMessage(String Message){
		this.Message = Message;
	}

	public String getMessage(){
		return Message;
	}

	public void setResponseCode(String ResponseCode){
		this.ResponseCode = ResponseCode;
	}

	public String getResponseCode(){
		return ResponseCode;
	}
}
