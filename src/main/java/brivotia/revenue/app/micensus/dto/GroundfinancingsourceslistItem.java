/*
 * Holds one financing-source title. Gson fills it from the JSON field "Title", and Parcelable lets
 * it travel between Android components.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One source of financing of a scheme, held as its title.
 */
public class GroundfinancingsourceslistItem implements Parcelable {

	@SerializedName("Title")
	private String title;

	public GroundfinancingsourceslistItem(String title) {
		this.title = title;
	}

	protected GroundfinancingsourceslistItem(Parcel in) {
		title = in.readString();
	}

	/**
	 * Rebuilds an item through the protected Parcel constructor. That constructor must read the
	 * single string that writeToParcel writes.
	 */
	public static final Creator<GroundfinancingsourceslistItem> CREATOR = new Creator<GroundfinancingsourceslistItem>() {
		@Override
		public GroundfinancingsourceslistItem createFromParcel(Parcel in) {
			return new GroundfinancingsourceslistItem(in);
		}

		@Override
		public GroundfinancingsourceslistItem[] newArray(int size) {
			return new GroundfinancingsourceslistItem[size];
		}
	};

	public String getTitle() {
		return title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only the title, which the Parcel constructor reads back.
		dest.writeString(title);
	}
}
