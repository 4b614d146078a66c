/*
 * Top-level wrapper whose Input key holds a RuralInput, so plot entries are reached through
 * getInput().getPlotData(); a missing Input key leaves input null, so check it first.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RuralRenumberingResponse{

	@SerializedName("Input")
	private RuralInput input;

	public void setInput(RuralInput input){
		this.input = input;
	}

	public RuralInput getInput(){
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
