/*
 * Gson-bound holder for a reply that carries a message and a response code, both kept as strings
 * under the JSON keys "Message" and "ResponseCode". The annotations fix those keys, so the fields
 * can be renamed without changing what is read.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

public class DeletePlotRorDto {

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
