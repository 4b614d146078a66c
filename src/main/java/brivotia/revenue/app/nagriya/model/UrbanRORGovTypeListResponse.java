/*
 * Carries a reply with a code, a message and a list of UrbanGovtPlotTypeItem entries read from the
 * GovtPlotType key. The list is declared as ArrayList, which Gson can create directly. It stays
 * null when the key is absent, so iterating it without a check can throw.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UrbanRORGovTypeListResponse{

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	@SerializedName("GovtPlotType")
	private ArrayList<UrbanGovtPlotTypeItem> govtPlotType;

	/**
	 * Typed Object, so Gson binds whatever JSON appears: a string becomes String, a number becomes
	 * Double, an object becomes a map and null stays null. Callers must check the runtime type
	 * before casting.
	 */
	@SerializedName("ResponseType")
	private Object responseType;

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setGovtPlotType(ArrayList<UrbanGovtPlotTypeItem> govtPlotType){
		this.govtPlotType = govtPlotType;
	}

	public ArrayList<UrbanGovtPlotTypeItem> getGovtPlotType(){
		return govtPlotType;
	}

	public void setResponseType(Object responseType){
		this.responseType = responseType;
	}

	public Object getResponseType(){
		return responseType;
	}

	@Override
 	public String toString(){
		return 
			"RORGovTypeListResponse{" + 
			"responseCode = '" + responseCode + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			",govtPlotType = '" + govtPlotType + '\'' + 
			",responseType = '" + responseType + '\'' + 
			"}";
		}
}
