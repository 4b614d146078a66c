/*
 * Receives a Gson-parsed reply holding three lists of SavedCropDto under separate JSON keys, plus
 * a response message. Any key absent from the JSON leaves its field null, and the class has no
 * setters.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetGirdavariOnKhasraResponse{

	@SerializedName("GirdawariInfo_GIS")
	private ArrayList<SavedCropDto> girdawariInfoGIS;

	@SerializedName("CDNCD_AttributeType")
	private ArrayList<SavedCropDto> cDNCDAttributeType;

	@SerializedName("GirdawariInfo_Kisan")
	private ArrayList<SavedCropDto> girdawariInfoKisan;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	public ArrayList<SavedCropDto> getGirdawariInfoGIS(){
		return girdawariInfoGIS;
	}

	public ArrayList<SavedCropDto> getCDNCDAttributeType(){
		return cDNCDAttributeType;
	}

	public ArrayList<SavedCropDto> getGirdawariInfoKisan(){
		return girdawariInfoKisan;
	}

	public String getResponseMessage(){
		return responseMessage;
	}

	/**
	 * Builds a debug string from all four fields. Null lists print as null, and list contents use
	 * each SavedCropDto's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"GetGirdavariOnKhasraResponse{" + 
			"girdawariInfo_GIS = '" + girdawariInfoGIS + '\'' + 
			",cDNCD_AttributeType = '" + cDNCDAttributeType + '\'' +
			",girdawariInfo_Kisan = '" + girdawariInfoKisan + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
