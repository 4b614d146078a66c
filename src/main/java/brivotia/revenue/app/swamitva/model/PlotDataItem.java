/*
 * Gson-bound entry that pairs a new and an old clr plot number with a user name, an owner guid and
 * a village LGD code, all as strings. A list of these entries is what Input carries under
 * "plotData".
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

public class PlotDataItem{

	@SerializedName("New_CLRPlotNo")
	private String newCLRPlotNo;

	@SerializedName("Old_CLRPlotNo")
	private String oldCLRPlotNo;

	@SerializedName("UserName")
	private String userName;

	@SerializedName("OwnerGuId")
	private String ownerGuId;

	/**
	 * Kept as a string here, unlike the int soiVillageLgdCode in InfoItem.
	 */
	@SerializedName("Village_LGDCode")
	private String villageLGDCode;


	public void setNewCLRPlotNo(String newCLRPlotNo){
		this.newCLRPlotNo = newCLRPlotNo;
	}

	public String getNewCLRPlotNo(){
		return newCLRPlotNo;
	}

	public void setOldCLRPlotNo(String oldCLRPlotNo){
		this.oldCLRPlotNo = oldCLRPlotNo;
	}

	public String getOldCLRPlotNo(){
		return oldCLRPlotNo;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setOwnerGuId(String ownerGuId){
		this.ownerGuId = ownerGuId;
	}

	public String getOwnerGuId(){
		return ownerGuId;
	}

	public void setVillageLGDCode(String villageLGDCode){
		this.villageLGDCode = villageLGDCode;
	}

	public String getVillageLGDCode(){
		return villageLGDCode;
	}

	/**
	 * The labels lowercase the first letter of each key, so "New_CLRPlotNo" prints as
	 * "new_CLRPlotNo" and the text does not match the JSON keys exactly.
	 */
	@Override
 	public String toString(){
		return 
			"PlotDataItem{" + 
			"new_CLRPlotNo = '" + newCLRPlotNo + '\'' + 
			",old_CLRPlotNo = '" + oldCLRPlotNo + '\'' + 
			",userName = '" + userName + '\'' + 
			",ownerGuId = '" + ownerGuId + '\'' + 
			",village_LGDCode = '" + villageLGDCode + '\'' + 
			"}";
		}
}
