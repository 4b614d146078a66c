/*
 * Gson envelope holding ResponseCode, ResponseMessage, ResponseType and a list of
 * UrbanGeoDbPlotDataItem rows. Accessors store and return values unchanged, and a missing list key
 * leaves the list null.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrbanGeoDataResponse{

	@SerializedName("ResponseCode")
	private String responseCode;

	/**
	 * The key differs from the field name, so only this annotation ties them; changing it stops
	 * the list from loading.
	 */
	@SerializedName("SwamitvaGeoDbPlotData")
	private List<UrbanGeoDbPlotDataItem> urbanGeoDbPlotData;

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

	public List<UrbanGeoDbPlotDataItem> getUrbanGeoDbPlotData() {
		return urbanGeoDbPlotData;
	}

	public void setUrbanGeoDbPlotData(List<UrbanGeoDbPlotDataItem> urbanGeoDbPlotData) {
		this.urbanGeoDbPlotData = urbanGeoDbPlotData;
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
	 * The prefix and list label use their own spelling, not the class and field names, and the
	 * list prints through each item's toString.
	 */
	@Override
 	public String toString(){
		return 
			"SwamitwaGeoDataResponse{" + 
			"responseCode = '" + responseCode + '\'' + 
			",swamitvaGeoDbPlotData = '" + urbanGeoDbPlotData + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			",responseType = '" + responseType + '\'' + 
			"}";
		}
}
