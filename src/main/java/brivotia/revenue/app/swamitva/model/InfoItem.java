/*
 * Gson-bound, Serializable description of one plot: village name and LGD code, plot type, area in
 * square metres, old and current clr plot numbers, owner name and guid, ROR plot number and a
 * mapped flag. Identity rests on the SoiUniqID string alone, because equals and hashCode both use
 * only that field. Two items with different owners or areas but the same SoiUniqID therefore count
 * as the same entry in a HashSet or in a list lookup.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoItem implements Serializable{

	/**
	 * The primitive fields (this flag, the LGD code and the area) keep false, 0 and 0.0 when their
	 * JSON keys are absent, so a zero can't be told apart from a missing value.
	 */
	@SerializedName("IsPlotMapped")
	private boolean IsPlotMapped;

	@SerializedName("SoiVillageName")
	private String SoiVillageName;

	/**
	 * This LGD code is held as an int, while PlotDataItem and RoREntryResponse keep theirs as
	 * strings, so moving a value between these types needs a conversion.
	 */
	@SerializedName("soi_village_lgd_code")
	private int soiVillageLgdCode;

	@SerializedName("plotType")
	private String plotType;

	@SerializedName("soi_plot_area_sqmt")
	private double soiPlotAreaSqmt;

	@SerializedName("OLD_clr_plot_no")
	private String oLDClrPlotNo;

	@SerializedName("clr_plot_no")
	private String clrPlotNo;

	@SerializedName("ownerName")
	private String ownerName;

	@SerializedName("SoiUniqID")
	private String soiUniqID;

	@SerializedName("ownerGuid")
	private String ownerGuid;

	@SerializedName("RorPlotNo")
	private String rorPlotNo;

	public String getSoiVillageName() {
		return SoiVillageName;
	}

	public void setSoiVillageName(String soiVillageName) {
		SoiVillageName = soiVillageName;
	}

	public boolean isPlotMapped() {
		return IsPlotMapped;
	}

	public void setPlotMapped(boolean plotMapped) {
		IsPlotMapped = plotMapped;
	}

	public void setPlotType(String plotType){
		this.plotType = plotType;
	}

	public String getPlotType(){
		return plotType;
	}

	public void setSoiPlotAreaSqmt(double soiPlotAreaSqmt){
		this.soiPlotAreaSqmt = soiPlotAreaSqmt;
	}

	public double getSoiPlotAreaSqmt(){
		return soiPlotAreaSqmt;
	}

	public void setOLDClrPlotNo(String oLDClrPlotNo){
		this.oLDClrPlotNo = oLDClrPlotNo;
	}

	public String getOLDClrPlotNo(){
		return oLDClrPlotNo;
	}

	public void setClrPlotNo(String clrPlotNo){
		this.clrPlotNo = clrPlotNo;
	}

	public String getClrPlotNo(){
		return clrPlotNo;
	}

	public void setOwnerName(String ownerName){
		this.ownerName = ownerName;
	}

	public String getOwnerName(){
		return ownerName;
	}

	public void setSoiUniqID(String soiUniqID){
		this.soiUniqID = soiUniqID;
	}

	public String getSoiUniqID(){
		return soiUniqID;
	}

	public void setRorPlotNo(String rorPlotNo){
		this.rorPlotNo = rorPlotNo;
	}

	public String getRorPlotNo(){
		return rorPlotNo;
	}

	public void setOwnerGuid(String ownerGuid){
		this.ownerGuid = ownerGuid;
	}

	public String getOwnerGuid(){
		return ownerGuid;
	}

	public void setSoiVillageLgdCode(int soiVillageLgnCode){
		this.soiVillageLgdCode = soiVillageLgnCode;
	}

	public int getSoiVillageLgdCode(){
		return soiVillageLgdCode;
	}


	/**
	 * Compares the SoiUniqID strings case-sensitively and needs the argument's soiUniqID to be
	 * non-null. Any argument that is not an InfoItem, null included, gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof InfoItem)
			return (((InfoItem) o).soiUniqID.equals(this.soiUniqID));
		else {
			System.out.println("In equals : false");
			return false;
		}
	}

	/**
	 * Stays consistent with equals because it hashes the same single field, and it needs soiUniqID
	 * to be set.
	 */
	@Override
	public int hashCode() {
		return this.soiUniqID.hashCode();
	}

	/**
	 * Prints every field except the IsPlotMapped flag.
	 */
	@Override
 	public String toString(){
		return 
			"InfoItem{" + 
			"plotType = '" + plotType + '\'' + 
			",soi_plot_area_sqmt = '" + soiPlotAreaSqmt + '\'' + 
			",oLD_clr_plot_no = '" + oLDClrPlotNo + '\'' + 
			",clr_plot_no = '" + clrPlotNo + '\'' + 
			",ownerName = '" + ownerName + '\'' + 
			",soiUniqID = '" + soiUniqID + '\'' + 
			",rorPlotNo = '" + rorPlotNo + '\'' + 
			",ownerGuid = '" + ownerGuid + '\'' + 
			",SoiVillageName = '" + SoiVillageName + '\'' + 
			",soi_village_lgd_code = '" + soiVillageLgdCode + '\'' + 
			"}";
		}
}
