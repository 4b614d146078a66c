/*
 * Carries one ownership option that Gson fills from JSON and that can pass between Android
 * components as a Parcelable, with toString giving its name for display.
 */
package brivotia.revenue.app.micensus.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OwnershiplistItem implements Parcelable {

    @SerializedName("IsActive")
    private boolean isActive;

    @SerializedName("OwnershipId")
    private int ownershipId;

    @SerializedName("OwnershipName")
    private String ownershipName;

    @SerializedName("OwnershipCode")
    private String ownershipCode;

    /**
     * No-argument constructor used by Gson and by code that fills fields through setters; fields
     * start as false, 0 and null.
     */
    public OwnershiplistItem() {

    }

    /**
     * Reads fields in the exact order writeToParcel writes them: a boolean as a byte, an int, then
     * two strings; reordering either side without the other shifts every later value.
     */
    protected OwnershiplistItem(Parcel in) {
        isActive = in.readByte() != 0;
        ownershipId = in.readInt();
        ownershipName = in.readString();
        ownershipCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single objects and arrays from
     * a Parcel.
     */
    public static final Creator<OwnershiplistItem> CREATOR = new Creator<OwnershiplistItem>() {
        @Override
        public OwnershiplistItem createFromParcel(Parcel in) {
            return new OwnershiplistItem(in);
        }

        @Override
        public OwnershiplistItem[] newArray(int size) {
            return new OwnershiplistItem[size];
        }
    };

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setOwnershipId(int ownershipId) {
        this.ownershipId = ownershipId;
    }

    public int getOwnershipId() {
        return ownershipId;
    }

    public void setOwnershipName(String ownershipName) {
        this.ownershipName = ownershipName;
    }

    public String getOwnershipName() {
        return ownershipName;
    }

    public void setOwnershipCode(String ownershipCode) {
        this.ownershipCode = ownershipCode;
    }

    public String getOwnershipCode() {
        return ownershipCode;
    }

    /**
     * Returns just ownershipName, or null if it was never set.
     */
    @Override
    public String toString() {
        return
                ownershipName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no boolean write here, so true goes out as byte 1 and false as 0, and the
        // reading constructor treats any non-zero byte as true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeInt(ownershipId);
        dest.writeString(ownershipName);
        dest.writeString(ownershipCode);
    }
}
