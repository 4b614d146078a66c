/*
 * Wraps a list of plot items together with a response code, message and type, all bound to JSON
 * keys through Gson annotations. Accessors only store and return values.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuralGeoDataResponse{

	@SerializedName("ResponseCode")
	private String responseCode;

	/**
	 * The JSON key, the field name and the accessor pair
	 * getRuralGeoDbPlotData/setRuralGeoDbPlotData all differ. Gson binds the field through the
	 * annotation, so only the key string has to match the reply. The field is null when that key
	 * is absent.
	 */
	@SerializedName("SwamitvaGeoDbPlotData")
	private List<RuralGeoDbPlotDataItem> ruralGeoDbPlotDataItems;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	@SerializedName("ResponseType")
	private String responseType;

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public List<RuralGeoDbPlotDataItem> getRuralGeoDbPlotData(){
		return ruralGeoDbPlotDataItems;
	}

	public void setRuralGeoDbPlotData(List<RuralGeoDbPlotDataItem> ruralGeoDbPlotData){
		this.ruralGeoDbPlotDataItems = ruralGeoDbPlotData;
	}

	public void setResponseMessage(String responseMessage){
		this.responseMessage = responseMessage;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	public void setResponseType(String responseType){
		this.responseType = responseType;
	}

	public String getResponseType(){
		return responseType;
	}

	/**
	 * The list is printed through List.toString, which calls toString on each item. The prefix and
	 * list labels differ from this class's name and field name.
	 */
	@Override
 	public String toString(){
		return 
			"SwamitwaGeoDataResponse{" + 
			"responseCode = '" + responseCode + '\'' + 
			",swamitvaGeoDbPlotData = '" + ruralGeoDbPlotDataItems + '\'' +
			",responseMessage = '" + responseMessage + '\'' + 
			",responseType = '" + responseType + '\'' + 
			"}";
		}
}
