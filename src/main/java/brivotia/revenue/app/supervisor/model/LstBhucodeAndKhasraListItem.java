/*
 * A Gson-mapped entry for one village in AssignedKhasraResponseItem's list, carrying halka and
 * village names and codes plus that village's khasra numbers.
 */
package brivotia.revenue.app.supervisor.model;

import com.google.gson.annotations.SerializedName;

public class LstBhucodeAndKhasraListItem {

	@SerializedName("HalkaName")
	private String halkaName;

	@SerializedName("VillageName")
	private String villageName;

	/**
	 * The khasra numbers arrive as one string; the JSON key calls them comma-separated, and no
	 * splitting happens in this class.
	 */
	@SerializedName("CommasepearatedKhasraNUmbers")
	private String commasepearatedKhasraNUmbers;

	@SerializedName("Halkacode")
	private String halkacode;

	/**
	 * Like every field here, this stays null when its key is missing from the JSON.
	 */
	@SerializedName("Bhucode")
	private String bhucode;

	public void setHalkaName(String halkaName){
		this.halkaName = halkaName;
	}

	public String getHalkaName(){
		return halkaName;
	}

	public void setVillageName(String villageName){
		this.villageName = villageName;
	}

	public String getVillageName(){
		return villageName;
	}

	public void setCommasepearatedKhasraNUmbers(String commasepearatedKhasraNUmbers){
		this.commasepearatedKhasraNUmbers = commasepearatedKhasraNUmbers;
	}

	public String getCommasepearatedKhasraNUmbers(){
		return commasepearatedKhasraNUmbers;
	}

	public void setHalkacode(String halkacode){
		this.halkacode = halkacode;
	}

	public String getHalkacode(){
		return halkacode;
	}

	public void setBhucode(String bhucode){
		this.bhucode = bhucode;
	}

	public String getBhucode(){
		return bhucode;
	}

}
