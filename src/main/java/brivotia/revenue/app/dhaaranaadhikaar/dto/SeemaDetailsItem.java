/*
 * Carries one Gson-mapped record of ten String fields and lets it travel between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two lists must
 * therefore stay aligned field for field. The getters and setters are plain accessors with no
 * checks.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The only declared constructor takes a Parcel and is protected, so code outside this package and
 * its subclasses cannot call new with it. CREATOR is the public route for rebuilding an instance
 * from a Parcel.
 */
public class SeemaDetailsItem implements Parcelable {

	/**
	 * khasranumber and khasrano are bound to two different JSON keys and are kept separately;
	 * nothing here reconciles them when both arrive.
	 */
	@SerializedName("khasranumber")
	private String khasranumber;

	@SerializedName("distID")
	private String distID;

	@SerializedName("Dharak_mblno")
	private String dharakMblno;

	@SerializedName("Dharak_gardianname")
	private String dharakGardianname;

	@SerializedName("Disha")
	private String disha;

	@SerializedName("houseno")
	private String houseno;

	@SerializedName("khasrano")
	private String khasrano;

	@SerializedName("Dharakname")
	private String dharakname;

	@SerializedName("Dharak_fulladdress")
	private String dharakFulladdress;

	@SerializedName("email")
	private String email;

	/**
	 * Parcel reads are positional: each readString takes the next value in sequence. Moving a line
	 * here without the same move in writeToParcel silently swaps field values. A null written by
	 * writeString is read back as null.
	 */
	protected SeemaDetailsItem(Parcel in) {
		khasranumber = in.readString();
		distID = in.readString();
		dharakMblno = in.readString();
		dharakGardianname = in.readString();
		disha = in.readString();
		houseno = in.readString();
		khasrano = in.readString();
		dharakname = in.readString();
		dharakFulladdress = in.readString();
		email = in.readString();
	}

	/**
	 * Android finds this static CREATOR field when unparceling. newArray only allocates an array
	 * of nulls of the requested size.
	 */
	public static final Creator<SeemaDetailsItem> CREATOR = new Creator<SeemaDetailsItem>() {
		@Override
		public SeemaDetailsItem createFromParcel(Parcel in) {
			return new SeemaDetailsItem(in);
		}

		@Override
		public SeemaDetailsItem[] newArray(int size) {
			return new SeemaDetailsItem[size];
		}
	};

	/**
	 * Zero declares that the parcel carries no file descriptors, which matches the fields, since
	 * every one is a String.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(khasranumber);
		dest.writeString(distID);
		dest.writeString(dharakMblno);
		dest.writeString(dharakGardianname);
		dest.writeString(disha);
		dest.writeString(houseno);
		dest.writeString(khasrano);
		dest.writeString(dharakname);
		dest.writeString(dharakFulladdress);
		dest.writeString(email);
	}

	public void setKhasranumber(String khasranumber) {
		this.khasranumber = khasranumber;
	}

	public String getKhasranumber() {
		return khasranumber;
	}

	public void setDistID(String distID) {
		this.distID = distID;
	}

	public String getDistID() {
		return distID;
	}

	public void setDharakMblno(String dharakMblno) {
		this.dharakMblno = dharakMblno;
	}

	public String getDharakMblno() {
		return dharakMblno;
	}

	public void setDharakGardianname(String dharakGardianname) {
		this.dharakGardianname = dharakGardianname;
	}

	public String getDharakGardianname() {
		return dharakGardianname;
	}

	public void setDisha(String disha) {
		this.disha = disha;
	}

	public String getDisha() {
		return disha;
	}

	public void setHouseno(String houseno) {
		this.houseno = houseno;
	}

	public String getHouseno() {
		return houseno;
	}

	public void setKhasrano(String khasrano) {
		this.khasrano = khasrano;
	}

	public String getKhasrano() {
		return khasrano;
	}

	public void setDharakname(String dharakname) {
		this.dharakname = dharakname;
	}

	public String getDharakname() {
		return dharakname;
	}

	public void setDharakFulladdress(String dharakFulladdress) {
		this.dharakFulladdress = dharakFulladdress;
	}

	public String getDharakFulladdress() {
		return dharakFulladdress;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	@Override
	public String toString() {
		return
				"SeemaDetailsItem{" +
						"khasranumber = '" + khasranumber + '\'' + 
						",distID = '" + distID + '\'' + 
						",dharak_mblno = '" + dharakMblno + '\'' + 
						",dharak_gardianname = '" + dharakGardianname + '\'' + 
						",disha = '" + disha + '\'' + 
						",houseno = '" + houseno + '\'' + 
						",khasrano = '" + khasrano + '\'' + 
						",dharakname = '" + dharakname + '\'' + 
						",dharak_fulladdress = '" + dharakFulladdress + '\'' + 
						",email = '" + email + '\'' + 
						"}";
	}
}
