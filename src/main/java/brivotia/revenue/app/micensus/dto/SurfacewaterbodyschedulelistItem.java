/*
 * Holds one surface water body schedule entry with two numbers and four location codes. Gson fills
 * it from JSON by the @SerializedName keys, and Parcelable lets Android pass it between components
 * as a Parcel. The Parcel constructor and writeToParcel must handle the six fields in the same
 * order and with the same types, or values land in the wrong fields.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SurfacewaterbodyschedulelistItem implements Parcelable {

	public SurfacewaterbodyschedulelistItem() {}

	/**
	 * Rebuilds an item that writeToParcel flattened. It reads fields strictly in write order:
	 * district, RU, serial, state, tehsil, village. Adding, removing or reordering a field here
	 * without the same change in writeToParcel corrupts every later value.
	 */
	protected SurfacewaterbodyschedulelistItem(Parcel in) {
		districtCodeLGD = in.readString();
		rU = in.readString();
		// Ints cannot be null, so a JSON entry without SerialNumber or StateCode arrives here as
		// 0. The string fields keep null, because Parcel.writeString and readString carry null
		// through.
		serialNumber = in.readInt();
		stateCode = in.readInt();
		tehsilCodeLGD = in.readString();
		villageCodeLGD = in.readString();
	}

	/**
	 * Writes the fields in the exact order the Parcel constructor reads them back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(districtCodeLGD);
		dest.writeString(rU);
		dest.writeInt(serialNumber);
		dest.writeInt(stateCode);
		dest.writeString(tehsilCodeLGD);
		dest.writeString(villageCodeLGD);
	}

	@Override
	public int describeContents() {
		// Zero tells Android the Parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Android finds this field by the name CREATOR when it unparcels the item, so it must stay
	 * public, static and under this name.
	 */
	public static final Creator<SurfacewaterbodyschedulelistItem> CREATOR = new Creator<SurfacewaterbodyschedulelistItem>() {
		@Override
		public SurfacewaterbodyschedulelistItem createFromParcel(Parcel in) {
			return new SurfacewaterbodyschedulelistItem(in);
		}

		@Override
		public SurfacewaterbodyschedulelistItem[] newArray(int size) {
			return new SurfacewaterbodyschedulelistItem[size];
		}
	};

	@SerializedName("DistrictCodeLGD")
	private String districtCodeLGD;

	@SerializedName("RU")
	private String rU;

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

	/**
	 * The two int fields are also wrapped in quotes, so they print as '0' in the same style as the
	 * codes.
	 */
	@Override
 	public String toString(){
		return 
			"SurfacewaterbodyschedulelistItem{" + 
			"districtCodeLGD = '" + districtCodeLGD + '\'' + 
			",rU = '" + rU + '\'' + 
			",serialNumber = '" + serialNumber + '\'' + 
			",stateCode = '" + stateCode + '\'' + 
			",tehsilCodeLGD = '" + tehsilCodeLGD + '\'' + 
			",villageCodeLGD = '" + villageCodeLGD + '\'' + 
			"}";
		}
}
