/*
 * A Gson-mapped record made up of the parts of a water body identification key: state, district,
 * tehsil and village codes, an "RU" value and a serial number. Fields bind to the annotated JSON
 * keys and are copied as-is by the setters and getters, and toString lists all six for logging.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class WaterbodyuniqueidentificationkeylistItem{

	@Override
 	public String toString(){
		// Prints the six fields in a fixed order. A null String shows as 'null', and an unset int
		// shows as 0.
		return 
			"WaterbodyuniqueidentificationkeylistItem{" + 
			"districtCodeLGD = '" + districtCodeLGD + '\'' + 
			",rU = '" + rU + '\'' + 
			",serialNumber = '" + serialNumber + '\'' + 
			",stateCode = '" + stateCode + '\'' + 
			",tehsilCodeLGD = '" + tehsilCodeLGD + '\'' + 
			",villageCodeLGD = '" + villageCodeLGD + '\'' + 
			"}";
		}

	@SerializedName("DistrictCodeLGD")
	private String districtCodeLGD;

	@SerializedName("RU")
	private String rU;

	/**
	 * SerialNumber and StateCode are ints, while the LGD codes are Strings. A string code such as
	 * "0123" keeps its leading zero, but an int field cannot, and it reads as 0 when the key is
	 * absent.
	 */
	@SerializedName("SerialNumber")
	private int serialNumber;

	@SerializedName("StateCode")
	private int stateCode;

	@SerializedName("TehsilCodeLGD")
	private String tehsilCodeLGD;

	@SerializedName("VillageCodeLGD")
	private String villageCodeLGD;

	public void setDistrictCodeLGD(String districtCodeLGD){
		this.districtCodeLGD = districtCodeLGD;
	}

	public String getDistrictCodeLGD(){
		return districtCodeLGD;
	}

	public void setRU(String rU){
		this.rU = rU;
	}

	public String getRU(){
		return rU;
	}

	public void setSerialNumber(int serialNumber){
		this.serialNumber = serialNumber;
	}

	public int getSerialNumber(){
		return serialNumber;
	}

	public void setStateCode(int stateCode){
		this.stateCode = stateCode;
	}

	public int getStateCode(){
		return stateCode;
	}

	public void setTehsilCodeLGD(String tehsilCodeLGD){
		this.tehsilCodeLGD = tehsilCodeLGD;
	}

	public String getTehsilCodeLGD(){
		return tehsilCodeLGD;
	}

	public void setVillageCodeLGD(String villageCodeLGD){
		this.villageCodeLGD = villageCodeLGD;
	}

	public String getVillageCodeLGD(){
		return villageCodeLGD;
	}
}
