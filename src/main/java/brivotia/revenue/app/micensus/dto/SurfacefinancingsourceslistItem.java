/*
 * Holds one surface-scheme financing-source title, filled by Gson from the JSON field "Title" and
 * passed between components as a Parcelable.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One source of financing of a scheme, held as its title.
 */
public class SurfacefinancingsourceslistItem implements Parcelable {

	@SerializedName("Title")
	private String title;

	public SurfacefinancingsourceslistItem(String title) {
		this.title = title;
	}

	protected SurfacefinancingsourceslistItem(Parcel in) {
		title = in.readString();
	}

	/**
	 * Rebuilds an item from a Parcel. The protected constructor reads back the one string that
	 * writeToParcel writes, so the two must stay in step.
	 */
	public static final Creator<SurfacefinancingsourceslistItem> CREATOR = new Creator<SurfacefinancingsourceslistItem>() {
		@Override
		public SurfacefinancingsourceslistItem createFromParcel(Parcel in) {
			return new SurfacefinancingsourceslistItem(in);
		}

		@Override
		public SurfacefinancingsourceslistItem[] newArray(int size) {
			return new SurfacefinancingsourceslistItem[size];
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
		// The title is the only field written; the Parcel constructor reads it back.
		dest.writeString(title);
	}
}
