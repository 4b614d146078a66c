/*
 * Wraps one village code string under the JSON key VillageCode, with a constructor, accessors and
 * a toString for logs.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class ObjvillagecodelistItem{

	@SerializedName("VillageCode")
	private String villageCode;

	/**
	 * The only constructor needs the code, so no empty instance can be built in code.
	 */
	public ObjvillagecodelistItem(String villageCode){
		this.villageCode = villageCode;
	}

	public void setVillageCode(String villageCode){
		this.villageCode = villageCode;
	}

	public String getVillageCode(){
		return villageCode;
	}

	@Override
 	public String toString(){
		return 
			"ObjvillagecodelistItem{" + 
			"villageCode = '" + villageCode + '\'' + 
			"}";
		}
}
