/*
 * Gson-bound reply that holds a response code and message, two counts (total_unmapped and
 * Orphen_Records) and two version values. The plot-data version is held as a string and the
 * map-file version as an int, so the two can't be compared directly without converting one of
 * them.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

public class MapFileDataResponse {

	/**
	 * Both counts are ints and stay 0 when their keys are missing from the JSON.
	 */
	@SerializedName("total_unmapped")
	private int total_unmapped;

	@SerializedName("Orphen_Records")
	private int Orphen_Records;


	@SerializedName("ResponseCode")
	private String responseCode;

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



	/**
	 * Prints only the code, the message and both versions; total_unmapped and Orphen_Records do
	 * not appear in this text.
	 */
	@Override
 	public String toString(){
		return 
			"MapFileDataResponse{" +
					"responseCode = '" + responseCode + '\'' + 
					",responseMessage = '" + responseMessage + '\'' + 
					",plotData_Version = '" + plotDataVersion + '\'' +
					",mapFileData_Version = '" + mapFileDataVersion + '\'' +
					"}";
		}
}
