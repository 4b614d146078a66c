/*
 * Response envelope for the AI crop list. Gson turns the AICropList array into AICropListItem
 * objects and keeps the ResponseCode and Message values as text. If the AICropList key is missing,
 * the list stays null, so callers check it before iterating.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AIGirdavariRes {

	@SerializedName("AICropList")
	private List<AICropListItem> aICropList;

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("Message")
	private String message;

	public void setAICropList(List<AICropListItem> AICropList){
		this.aICropList = AICropList;
	}

	public List<AICropListItem> getAICropList(){
		return aICropList;
	}

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}
}
