/*
 * Gson-bound reply with a response code, a response message, a list of GovtPlotTypeItem entries
 * and an untyped ResponseType value. Its toString prints all four.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RORGovTypeListResponse {

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	/**
	 * Declared as ArrayList, not List, so Gson builds an ArrayList here and the setter accepts
	 * only that type.
	 */
	@SerializedName("GovtPlotType")
	private ArrayList<GovtPlotTypeItem> govtPlotType;

	/**
	 * Typed as Object, so Gson fills it with whatever shape the JSON holds: a string, a Double for
	 * a number, a map for an object or a list for an array. Check its type before casting.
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

	public void setGovtPlotType(ArrayList<GovtPlotTypeItem> govtPlotType){
		this.govtPlotType = govtPlotType;
	}

	public ArrayList<GovtPlotTypeItem> getGovtPlotType(){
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
