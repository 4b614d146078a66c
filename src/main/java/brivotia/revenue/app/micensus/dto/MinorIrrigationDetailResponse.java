/*
 * Wraps one Objminorirrigation together with the reply's success flag and message. Gson sets all
 * three from the keys in the annotations.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class MinorIrrigationDetailResponse{

	@SerializedName("ResponseStatus")
	private boolean responseStatus;

	/**
	 * Null whenever the reply lacks the objminorirrigation key, and nothing in this class ties its
	 * presence to responseStatus.
	 */
	@SerializedName("objminorirrigation")
	private Objminorirrigation objminorirrigation;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public void setResponseStatus(boolean responseStatus){
		this.responseStatus = responseStatus;
	}

	public boolean isResponseStatus(){
		return responseStatus;
	}

	public void setObjminorirrigation(Objminorirrigation objminorirrigation){
		this.objminorirrigation = objminorirrigation;
	}

	public Objminorirrigation getObjminorirrigation(){
		return objminorirrigation;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	/**
	 * Embeds the nested object's own toString, or null when that object is absent.
	 */
	@Override
 	public String toString(){
		return 
			"MinorIrrigationDetailResponse{" + 
			"responseStatus = '" + responseStatus + '\'' + 
			",objminorirrigation = '" + objminorirrigation + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
