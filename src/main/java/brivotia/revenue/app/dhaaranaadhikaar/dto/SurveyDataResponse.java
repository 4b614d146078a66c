/*
 * Wraps the list found under the JSON key ResponseMessage and makes it Parcelable by handing each
 * element to ResponseMessageItem's own CREATOR.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SurveyDataResponse implements Parcelable {

	@SerializedName("ResponseMessage")
	private List<ResponseMessageItem> responseMessage;

	/**
	 * Leaves responseMessage null until the setter or Gson fills it.
	 */
	public SurveyDataResponse() {}

	protected SurveyDataResponse(Parcel in) {
		// Reads back what writeTypedList stored: a length, then each item rebuilt through
		// ResponseMessageItem.CREATOR. A null list travels as length -1 and returns as null, not
		// as an empty list.
		responseMessage = in.createTypedArrayList(ResponseMessageItem.CREATOR);
	}

	public static final Creator<SurveyDataResponse> CREATOR = new Creator<SurveyDataResponse>() {
		@Override
		public SurveyDataResponse createFromParcel(Parcel in) {
			return new SurveyDataResponse(in);
		}

		@Override
		public SurveyDataResponse[] newArray(int size) {
			return new SurveyDataResponse[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(responseMessage);
	}

	public void setResponseMessage(List<ResponseMessageItem> responseMessage){
		this.responseMessage = responseMessage;
	}

	public List<ResponseMessageItem> getResponseMessage(){
		return responseMessage;
	}

	@Override
 	public String toString(){
		return 
			"SurveyDataResponse{" + 
			"responseMessage = '" + responseMessage + '\'' + 
			"}";
		}
}
