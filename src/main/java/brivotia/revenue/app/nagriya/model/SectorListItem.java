/*
 * Gson row pairing a sectorID with its villageLgd, both Strings; the annotation keys equal the
 * field names, so a renamed field still needs the old key.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class SectorListItem{

	@SerializedName("sectorID")
	private String sectorID;

	@SerializedName("villageLgd")
	private String villageLgd;

	public void setVillageLgd(String villageLgd){
		this.villageLgd = villageLgd;
	}

	public String getVillageLgd(){
		return villageLgd;
	}

	public void setSectorID(String sectorID){
		this.sectorID = sectorID;
	}

	public String getSectorID(){
		return sectorID;
	}
}
