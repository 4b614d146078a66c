/*
 * Wraps the plotData JSON array as a list of RuralPlotDataItem records, which Gson fills element
 * by element; an absent key leaves the list null rather than empty.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuralInput{

	@SerializedName("plotData")
	private List<RuralPlotDataItem> plotData;

	public void setPlotData(List<RuralPlotDataItem> plotData){
		this.plotData = plotData;
	}

	public List<RuralPlotDataItem> getPlotData(){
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
