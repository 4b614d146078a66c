/*
 * Holds a village name and code with a response type and code; with no setters and no constructor,
 * its fields can be filled only reflectively, by field name.
 */
package brivotia.revenue.app.girdavari.dto;

public class CheckPointWithVillageResponse {

	private String villageName;

	private String responseType;

	private String responseCode;

	private String villageCode;

	public String getVillageName(){
		return villageName;
	}

	public String getResponseType(){
		return responseType;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public String getVillageCode(){
		return villageCode;
	}
}
