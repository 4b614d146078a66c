/*
 * Gson body with four Strings, bhucode, plotNo, guid and deletedBy, under keys equal to the field
 * names; accessors store and return them unchanged.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class UrbanDeleteRORResponse {
	@SerializedName("bhucode")
	private String bhucode;

	@SerializedName("plotNo")
	private String plotNo;

	@SerializedName("guid")
	private String guid;

	@SerializedName("deletedBy")
	private String deletedBy;

	public void setBhucode(String bhucode){
		this.bhucode = bhucode;
	}

	public String getBhucode(){
		return bhucode;
	}

	public void setPlotNo(String plotNo){
		this.plotNo = plotNo;
	}

	public String getPlotNo(){
		return plotNo;
	}

	public void setGuid(String guid){
		this.guid = guid;
	}

	public String getGuid(){
		return guid;
	}

	public void setDeletedBy(String deletedBy){
		this.deletedBy = deletedBy;
	}

	public String getDeletedBy(){
		return deletedBy;
	}

	/**
	 * The printed prefix is DeleteRORResponse, not the class name, so an empty instance prints as
	 * DeleteRORResponse{bhucode = 'null',plotNo = 'null',...}.
	 */
	@Override
 	public String toString(){
		return 
			"DeleteRORResponse{" + 
			"bhucode = '" + bhucode + '\'' + 
			",plotNo = '" + plotNo + '\'' + 
			",guid = '" + guid + '\'' + 
			",deletedBy = '" + deletedBy + '\'' + 
			"}";
		}
}
