/*
 * Wraps the JSON object under key "d"; null when absent.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class PropertyDetailResponse{

	@SerializedName("d")
	private D d;

	public void setD(D d){
		this.d = d;
	}

	public D getD(){
		return d;
	}
}
