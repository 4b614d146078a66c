/*
 * Gson envelope with ResponseCode, Message and a SectorList of SectorListItem rows. Nothing checks
 * the code, and a body without SectorList makes getSectorList return null, not an empty list.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SectorResponse{

	@SerializedName("ResponseCode")
	private String responseCode;

	@SerializedName("Message")
	private String message;

	@SerializedName("SectorList")
	private List<SectorListItem> sectorList;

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

	public void setSectorList(List<SectorListItem> sectorList){
		this.sectorList = sectorList;
	}

	public List<SectorListItem> getSectorList(){
		return sectorList;
	}
}
