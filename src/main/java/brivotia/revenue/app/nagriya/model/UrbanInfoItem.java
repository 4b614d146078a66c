/*
 * Holds one plot summary as Gson binds it from JSON, mixing text fields with a boolean flag, a
 * double area and an int code. Identity rests on the soiUniqID field alone: equals and hashCode
 * both use it, so sets and maps treat two records with the same id as one entry even when their
 * other fields differ.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrbanInfoItem implements Serializable {

	@SerializedName("SoiVillageName")
	private String SoiVillageName;

	/**
	 * Primitive fields keep their defaults (false, 0.0 and 0) when the key is missing. An absent
	 * value therefore cannot be told apart from a real false or zero.
	 */
	@SerializedName("IsPlotMapped")
	private boolean IsPlotMapped;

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

	@SerializedName("RorPlotNo")
	private String rorPlotNo;

	@SerializedName("ownerGuid")
	private String ownerGuid;

	/**
	 * Bound as int, so a quoted numeric string is still read as a number, but non-numeric text
	 * makes the Gson parse fail.
	 */
	@SerializedName("soi_village_lgd_code")
	private int soiVillageLgdCode;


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

	public void setOLDClrPlotNo(String oLdClrPlotNo){
		this.oLDClrPlotNo = oLdClrPlotNo;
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

	public void setSoiVillageLgdCode(int soiVillageLgdCode){
		this.soiVillageLgdCode = soiVillageLgdCode;
	}

	public int getSoiVillageLgdCode(){
		return soiVillageLgdCode;
	}

	@Override
	public boolean equals(Object object) {
		// Two records are equal when both ids are null or both are equal strings. For example, two
		// items with id "A1" match whatever their owner or area. Any other type, and null, takes
		// the else branch, which prints a line to standard output and returns false.
		if (object instanceof UrbanInfoItem) {
			String soiUniqID = ((UrbanInfoItem) object).soiUniqID;
			return soiUniqID == null ? this.soiUniqID == null : soiUniqID.equals(this.soiUniqID);
		} else {
			System.out.println("In equals : false");
			return false;
		}
	}

	/**
	 * Uses the same field as equals, so equal records always hash alike. Every record with a null
	 * id hashes to 0 and collides with the others.
	 */
	public int hashCode(){
		return soiUniqID == null ? 0 : soiUniqID.hashCode();
	}

	@Override
 	public String toString(){
		// Labels mix JSON keys and Java names, and the IsPlotMapped flag is left out, so logs from
		// this method do not show it.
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
