/*
 * Wraps one ward code string under the JSON key WardCode, with a constructor, accessors and a
 * toString for logs.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class ObjwardcodelistItem{

	@SerializedName("WardCode")
	private String wardCode;

	/**
	 * The only constructor needs the code, so no empty instance can be built in code.
	 */
	public ObjwardcodelistItem(String wardCode){
		this.wardCode = wardCode;
	}

	public void setWardCode(String wardCode){
		this.wardCode = wardCode;
	}

	public String getWardCode(){
		return wardCode;
	}

	@Override
 	public String toString(){
		return 
			"ObjwardcodelistItem{" + 
			"wardCode = '" + wardCode + '\'' + 
			"}";
		}
}
