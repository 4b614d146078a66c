/*
 * Read-only pair that Gson fills from the type and properties keys of a JSON object.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.SerializedName;

public class Crs{

	@SerializedName("type")
	private String type;

	@SerializedName("properties")
	private Properties properties;

	public String getType(){
		return type;
	}

	public Properties getProperties(){
		return properties;
	}
}
