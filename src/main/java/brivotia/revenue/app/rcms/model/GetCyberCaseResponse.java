/*
 * Gson maps a JSON object whose "GetCyberCaseResponse" key holds an array into a list of case
 * items, exposed through a plain getter and setter.
 */
package brivotia.revenue.app.rcms.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCyberCaseResponse {
	@SerializedName("GetCyberCaseResponse")
	private List<GetCyberCaseResponseItem> getCyberCaseResponse;

	public void setGetCyberCaseResponse(List<GetCyberCaseResponseItem> getCyberCaseResponse){
		this.getCyberCaseResponse = getCyberCaseResponse;
	}

	public List<GetCyberCaseResponseItem> getGetCyberCaseResponse(){
		return getCyberCaseResponse;
	}
}
