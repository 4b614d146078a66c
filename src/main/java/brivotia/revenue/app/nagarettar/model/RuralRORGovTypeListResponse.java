/*
 * Models a response made of a code, a message and a list of RuralGovtPlotTypeItem entries read by
 * Gson. The list is declared as an ArrayList, so Gson creates that concrete type. An absent
 * GovtPlotType key leaves the list null, so callers must check it before iterating.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RuralRORGovTypeListResponse{

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	@SerializedName("GovtPlotType")
	private ArrayList<RuralGovtPlotTypeItem> govtPlotType;

	/**
	 * Because the field is declared as Object, Gson maps whatever JSON arrives to generic forms
	 * such as a String, a Double, a List or a Map. Callers must check the runtime type before
	 * casting.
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

	public void setGovtPlotType(ArrayList<RuralGovtPlotTypeItem> govtPlotType){
		this.govtPlotType = govtPlotType;
	}

	public ArrayList<RuralGovtPlotTypeItem> getGovtPlotType(){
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
		// The list is printed through the toString of each item.
		return 
			"RORGovTypeListResponse{" + 
			"responseCode = '" + responseCode + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			",govtPlotType = '" + govtPlotType + '\'' + 
			",responseType = '" + responseType + '\'' + 
			"}";
		}
}
