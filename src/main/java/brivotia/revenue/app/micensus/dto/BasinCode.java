/*
 * Gson-mapped record for one basin entry: four JSON keys fill a code, an id, a parent id and a
 * display name, and toString hands back only the name, so any text rendering of the object shows
 * that label, or null when the BasinName key is absent.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class BasinCode {

    @SerializedName("BasinCode")
    private String mBasinCode;
    
    @SerializedName("BasinID")
    private int mBasinCodeId;
    
    @SerializedName("BasinName")
    private String mBasinCodeIdName;
    
    /**
     * When the JSON lacks this key or BasinID, the field stays 0, since Gson leaves a primitive at
     * its default.
     */
    @SerializedName("Parent_Basin_ID")
    private int mBasinParentCodeId;
    public int getmBasinParentCodeId() {
		return mBasinParentCodeId;
	}

	public void setmBasinParentCodeId(int mBasinParentCodeId) {
		this.mBasinParentCodeId = mBasinParentCodeId;
	}

	public int getmBasinCodeId() {
		return mBasinCodeId;
	}

	public void setmBasinCodeId(int mBasinCodeId) {
		this.mBasinCodeId = mBasinCodeId;
	}

	public String getmBasinCodeIdName() {
		return mBasinCodeIdName;
	}

	public void setmBasinCodeIdName(String mBasinCodeIdName) {
		this.mBasinCodeIdName = mBasinCodeIdName;
	}

	@Override
	public String toString() {
		return mBasinCodeIdName;
	}

}
