/*
 * Gson-bound wrapper that carries a list of PlotDataItem under the JSON key "plotData". Its
 * toString embeds the list's text, which in turn calls each item's own toString.
 */
package brivotia.revenue.app.swamitva.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Input{

	@SerializedName("plotData")
	private List<PlotDataItem> plotData;

	public void setPlotData(List<PlotDataItem> plotData){
		this.plotData = plotData;
	}

	public List<PlotDataItem> getPlotData(){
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
