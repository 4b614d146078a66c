/*
 * Builds a request body carrying a list of village codes and a list of ward codes. Gson turns it
 * into JSON under the objvillagecodelist and objwardcodelist keys.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VillageAllDataRequest{

	/**
	 * A list left null is dropped from the JSON, since Gson skips null fields unless
	 * serializeNulls is enabled. An empty list is sent as [].
	 */
	@SerializedName("objvillagecodelist")
	private List<ObjvillagecodelistItem> objvillagecodelist;

	@SerializedName("objwardcodelist")
	private List<ObjwardcodelistItem> objwardcodelist;

	public void setObjvillagecodelist(List<ObjvillagecodelistItem> objvillagecodelist){
		this.objvillagecodelist = objvillagecodelist;
	}

	public List<ObjvillagecodelistItem> getObjvillagecodelist(){
		return objvillagecodelist;
	}

	public void setObjwardcodelist(List<ObjwardcodelistItem> objwardcodelist){
		this.objwardcodelist = objwardcodelist;
	}

	public List<ObjwardcodelistItem> getObjwardcodelist(){
		return objwardcodelist;
	}

	@Override
 	public String toString(){
		return 
			"VillageAllDataRequest{" + 
			"objvillagecodelist = '" + objvillagecodelist + '\'' + 
			",objwardcodelist = '" + objwardcodelist + '\'' + 
			"}";
		}
}
