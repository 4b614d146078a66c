/*
 * Carries a server reply about map file data: a response code and message, two version values and
 * two counters. Gson fills each field from its annotated key. plotDataVersion is text while
 * mapFileDataVersion is an int, so comparing the two needs conversion, and a non-numeric
 * MapFileData_Version value fails the parse.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class UrbanMapFileDataResponse {

	@SerializedName("ResponseCode")
	private String responseCode;

	/**
	 * Both counters are int, so a missing key reads as 0, the same as a real zero.
	 */
	@SerializedName("total_unmapped")
	private int total_unmapped;

	@SerializedName("Orphen_Records")
	private int Orphen_Records;

	@SerializedName("ResponseMessage")
	private String responseMessage;

	@SerializedName("PlotData_Version")
	private String plotDataVersion;

	@SerializedName("MapFileData_Version")
	private int mapFileDataVersion;

	public int getOrphen_Records() {
		return Orphen_Records;
	}

	public void setOrphen_Records(int orphen_Records) {
		Orphen_Records = orphen_Records;
	}

	public int getTotal_unmapped() {
		return total_unmapped;
	}

	public void setTotal_unmapped(int total_unmapped) {
		this.total_unmapped = total_unmapped;
	}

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

	public void setPlotDataVersion(String plotDataVersion){
		this.plotDataVersion = plotDataVersion;
	}

	public String getPlotDataVersion(){
		return plotDataVersion;
	}

	public int getMapFileDataVersion() {
		return mapFileDataVersion;
	}

	public void setMapFileDataVersion(int mapFileDataVersion) {
		this.mapFileDataVersion = mapFileDataVersion;
	}

	@Override
 	public String toString(){
		// The two counters are not included here, so a logged response shows only the code, the
		// message and the versions.
		return 
			"MapFileDataResponse{" + 
			"responseCode = '" + responseCode + '\'' + 
			",responseMessage = '" + responseMessage + '\'' + 
			",plotData_Version = '" + plotDataVersion + '\'' + 
			",mapFileData_Version = '" + mapFileDataVersion + '\'' +
			"}";
		}
}
