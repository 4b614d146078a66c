/*
 * Wraps the top-level Input object of a reply. Its plot list is reached through
 * getInput().getPlotData(), and either step is null if the JSON lacks that key.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

public class UrbanRenumberingResponse {

	@SerializedName("Input")
	private UrbanInput input;

	public void setInput(UrbanInput input){
		this.input = input;
	}

	public UrbanInput getInput(){
		return input;
	}

	@Override
 	public String toString(){
		return 
			"RenumberingResponse{" + 
			"input = '" + input + '\'' + 
			"}";
		}
}
