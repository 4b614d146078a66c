/*
 * Gson-bound record of four string values: a bhucode, a plot number, a guid and a deletedBy value.
 * It has plain accessors and a toString that prints all four in declaration order.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

public class DeleteRORResponse {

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
	 * Each value is printed in single quotes even when it is null, so a missing field shows up as
	 * 'null' rather than being left out.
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
