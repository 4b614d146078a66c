/*
 * Holds the list of SeemaDetailsItem that Gson fills from the JSON key "SeemaDetails". Parcelable
 * lets it travel in an Intent or Bundle. The parcel constructor and writeToParcel must handle the
 * same fields in the same order, and here that is the single typed list.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChaturSeemaResponse implements Parcelable {

	@SerializedName("SeemaDetails")
	private List<SeemaDetailsItem> seemaDetails;

	/**
	 * Reads what writeTypedList wrote; a list written as null comes back as null rather than
	 * empty.
	 */
	protected ChaturSeemaResponse(Parcel in) {
		seemaDetails = in.createTypedArrayList(SeemaDetailsItem.CREATOR);
	}

	public static final Creator<ChaturSeemaResponse> CREATOR = new Creator<ChaturSeemaResponse>() {
		@Override
		public ChaturSeemaResponse createFromParcel(Parcel in) {
			return new ChaturSeemaResponse(in);
		}

		@Override
		public ChaturSeemaResponse[] newArray(int size) {
			return new ChaturSeemaResponse[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero declares that the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(seemaDetails);
	}

	public void setSeemaDetails(List<SeemaDetailsItem> seemaDetails){
		this.seemaDetails = seemaDetails;
	}

	public List<SeemaDetailsItem> getSeemaDetails(){
		return seemaDetails;
	}

	@Override
 	public String toString(){
		return 
			"ChaturSeemaResponse{" + 
			"seemaDetails = '" + seemaDetails + '\'' + 
			"}";
		}
}
