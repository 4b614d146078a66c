/*
 * Carries five irrigation-area figures for one village as strings. Gson fills it from JSON through
 * the serialized names, and it passes between Android components as a Parcelable. The DAO hands it
 * out wrapped in LiveData for the actual and generated area sums. Parcel reading and writing must
 * keep the same field order.
 */
package brivotia.revenue.app.micensus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ActualIrrigationAreaSum implements Parcelable{

    @SerializedName("kharif")
    private String kharif;

    @SerializedName("barahmasi")
    private String barahmasi;

    @SerializedName("other")
    private String other;

    @SerializedName("ravi")
    private String ravi;

    /**
     * Held as the string supplied by the query or the JSON; nothing here derives it from the other
     * four fields.
     */
    @SerializedName("total")
    private String total;

    public ActualIrrigationAreaSum() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two lines would
     * silently put, for example, the ravi value into other.
     */
    protected ActualIrrigationAreaSum(Parcel in) {
        kharif = in.readString();
        barahmasi = in.readString();
        other = in.readString();
        ravi = in.readString();
        total = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kharif);
        dest.writeString(barahmasi);
        dest.writeString(other);
        dest.writeString(ravi);
        dest.writeString(total);
    }

    @Override
    public int describeContents() {
        // Zero means none of the flattened fields is a file descriptor.
        return 0;
    }

    public String getKharif() {
        return kharif;
    }

    public void setKharif(String kharif) {
        this.kharif = kharif;
    }

    public String getBarahmasi() {
        return barahmasi;
    }

    public void setBarahmasi(String barahmasi) {
        this.barahmasi = barahmasi;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getRavi() {
        return ravi;
    }

    public void setRavi(String ravi) {
        this.ravi = ravi;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so a null field prints as kharif='null'.
        return "ActualIrrigationAreaSum{" +
                "kharif='" + kharif + '\'' +
                ", barahmasi='" + barahmasi + '\'' +
                ", other='" + other + '\'' +
                ", ravi='" + ravi + '\'' +
                ", total='" + total + '\'' +
                '}';
    }

    /**
     * Android uses this to rebuild instances when unparcelling; newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<ActualIrrigationAreaSum> CREATOR = new Creator<ActualIrrigationAreaSum>() {
        @Override
        public ActualIrrigationAreaSum createFromParcel(Parcel in) {
            return new ActualIrrigationAreaSum(in);
        }

        @Override
        public ActualIrrigationAreaSum[] newArray(int size) {
            return new ActualIrrigationAreaSum[size];
        }
    };
}
