/*
 * One lookup entry with an id, a code, an active flag and a display name, read from JSON by Gson
 * and able to travel between Android components through a Parcel.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroundquetypelistItem implements Parcelable{

	@SerializedName("GroundQueTypeId")
	private int groundQueTypeId;

	@SerializedName("GroundQueTypeCode")
	private String groundQueTypeCode;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("GroundQueTypeName")
	private String groundQueTypeName;

	/**
	 * Declaring the Parcel constructor removes the implicit default one, so this restores a
	 * no-argument constructor for direct creation and for Gson.
	 */
	public GroundquetypelistItem(){}

	/**
	 * Reads in the same order writeToParcel writes: int, string, byte, string. Changing one side
	 * without the other shifts every later field.
	 */
	protected GroundquetypelistItem(Parcel in) {
		groundQueTypeId = in.readInt();
		groundQueTypeCode = in.readString();
		// The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
		// back as true.
		isActive = in.readByte() != 0;
		groundQueTypeName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(groundQueTypeId);
		dest.writeString(groundQueTypeCode);
		dest.writeByte((byte) (isActive ? 1 : 0));
		dest.writeString(groundQueTypeName);
	}

	@Override
	public int describeContents() {
		// Zero tells Android the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Android looks up this static field to rebuild single instances and arrays from a parcel.
	 */
	public static final Creator<GroundquetypelistItem> CREATOR = new Creator<GroundquetypelistItem>() {
		@Override
		public GroundquetypelistItem createFromParcel(Parcel in) {
			return new GroundquetypelistItem(in);
		}

		@Override
		public GroundquetypelistItem[] newArray(int size) {
			return new GroundquetypelistItem[size];
		}
	};

	public void setGroundQueTypeId(int groundQueTypeId){
		this.groundQueTypeId = groundQueTypeId;
	}

	public int getGroundQueTypeId(){
		return groundQueTypeId;
	}

	public void setGroundQueTypeCode(String groundQueTypeCode){
		this.groundQueTypeCode = groundQueTypeCode;
	}

	public String getGroundQueTypeCode(){
		return groundQueTypeCode;
	}

	public void setIsActive(boolean isActive){
		this.isActive = isActive;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public void setGroundQueTypeName(String groundQueTypeName){
		this.groundQueTypeName = groundQueTypeName;
	}

	public String getGroundQueTypeName(){
		return groundQueTypeName;
	}

	/**
	 * Returns only the name, so anything that turns the item into text shows that name, and a null
	 * name gives null.
	 */
	@Override
 	public String toString(){
		return groundQueTypeName;
		}
}
