/*
 * Describes one team member record as returned by the server, with Gson mapping each JSON key in
 * the annotations to a field. The same object can be sent between Android components:
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Plain getters and setters expose every field, and
 * toString prints most of them for logging.
 */
package brivotia.revenue.app.dhaaranaadhikaar.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TeamInfoResponse implements Parcelable {
    @SerializedName("ulbcode")
    private String ulbcode;

    @SerializedName("tehid")
    private String tehid;

    @SerializedName("Designation")
    private String designation;

    @SerializedName("Area")
    private String area;

    /**
     * Held as a long rather than a String, so Gson expects a JSON number here; when the key is
     * absent the value stays 0.
     */
    @SerializedName("MobileNumber")
    private long mobileNumber;

    @SerializedName("DistId")
    private String distId;

    /**
     * Primitive int, so it reads as 0 when the key is missing, and it cannot be null.
     */
    @SerializedName("DALID")
    private int dALID;

    @SerializedName("CourtID")
    private String courtID;

    @SerializedName("usertype")
    private String usertype;

    @SerializedName("usercode")
    private String usercode;

    @SerializedName("Name")
    private String name;

    @SerializedName("username")
    private String username;

    /**
     * Capitalised field name, reached through getMapURL and setMapURL; it is parcelled alongside
     * the other fields.
     */
    @SerializedName("MapURL")
    private String MapURL;

    @SerializedName("extra2")
    private String extra2;

    /**
     * Reads fields in exactly the order writeToParcel writes them: twelve strings, one long and
     * one int. Reordering, adding or removing a field in only one of the two methods shifts every
     * later read and corrupts the object.
     */
    protected TeamInfoResponse(Parcel in) {
        ulbcode = in.readString();
        tehid = in.readString();
        designation = in.readString();
        area = in.readString();
        // The long and int reads sit between string reads at the same positions as in
        // writeToParcel, since a Parcel holds no field names, only ordered values.
        mobileNumber = in.readLong();
        distId = in.readString();
        dALID = in.readInt();
        courtID = in.readString();
        usertype = in.readString();
        usercode = in.readString();
        name = in.readString();
        username = in.readString();
        MapURL = in.readString();
        extra2 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract with the Parcel constructor; writeString accepts null and
        // the matching readString returns null.
        dest.writeString(ulbcode);
        dest.writeString(tehid);
        dest.writeString(designation);
        dest.writeString(area);
        dest.writeLong(mobileNumber);
        dest.writeString(distId);
        dest.writeInt(dALID);
        dest.writeString(courtID);
        dest.writeString(usertype);
        dest.writeString(usercode);
        dest.writeString(name);
        dest.writeString(username);
        dest.writeString(MapURL);
        dest.writeString(extra2);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public void setUlbcode(String ulbcode) {
        this.ulbcode = ulbcode;
    }

    public String getUlbcode() {
        return ulbcode;
    }

    public void setTehid(String tehid) {
        this.tehid = tehid;
    }

    public String getTehid() {
        return tehid;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDesignation() {
        return designation;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setMobileNumber(long mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public long getMobileNumber() {
        return mobileNumber;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public String getDistId() {
        return distId;
    }

    public String getMapURL() {
        return MapURL;
    }

    public void setMapURL(String mapURL) {
        MapURL = mapURL;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public void setDALID(int dALID){
        this.dALID = dALID;
    }

    public int getDALID(){
        return dALID;
    }

    public void setCourtID(String courtID){
        this.courtID = courtID;
    }

    public String getCourtID(){
        return courtID;
    }

    public void setUsertype(String usertype){
        this.usertype = usertype;
    }

    public String getUsertype(){
        return usertype;
    }

    public void setUsercode(String usercode){
        this.usercode = usercode;
    }

    public String getUsercode(){
        return usercode;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }

    public void setUsername(String username){
        this.username = username;
    }

    public String getUsername(){
        return username;
    }

    @Override
    public String toString() {
        // Numeric fields are printed between quotes like the strings, and null strings print as
        // the text null.
        return "TeamInfoResponse{" +
                "ulbcode = '" + ulbcode + '\'' +
                ",tehid = '" + tehid + '\'' +
                ",designation = '" + designation + '\'' +
                ",area = '" + area + '\'' +
                ",mobileNumber = '" + mobileNumber + '\'' +
                ",distId = '" + distId + '\'' +
                ",dALID = '" + dALID + '\'' +
                ",courtID = '" + courtID + '\'' +
                ",usertype = '" + usertype + '\'' +
                ",usercode = '" + usercode + '\'' +
                ",name = '" + name + '\'' +
                ",username = '" + username + '\'' +
                "}";
    }

    /**
     * Android uses this to rebuild instances from a Parcel, including the elements of
     * TeamInfoList.
     */
    public static final Creator<TeamInfoResponse> CREATOR = new Creator<TeamInfoResponse>() {
        @Override
        public TeamInfoResponse createFromParcel(Parcel in) {
            return new TeamInfoResponse(in);
        }

        @Override
        public TeamInfoResponse[] newArray(int size) {
            return new TeamInfoResponse[size];
        }
    };
}
