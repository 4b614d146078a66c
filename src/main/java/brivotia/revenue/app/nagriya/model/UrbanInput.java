/*
 * Wraps the plotData list of a JSON body. Gson leaves the list null when the key is absent, and
 * toString prints each item through UrbanPlotDataItem's own toString.
 */
package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UrbanInput{

	@SerializedName("plotData")
	private List<UrbanPlotDataItem> plotData;

	public void setPlotData(List<UrbanPlotDataItem> plotData){
		this.plotData = plotData;
	}

	public List<UrbanPlotDataItem> getPlotData(){
		return plotData;
	}

	@Override
 	public String toString(){
		return 
			"Input{" + 
			"plotData = '" + plotData + '\'' + 
			"}";
		}
}
