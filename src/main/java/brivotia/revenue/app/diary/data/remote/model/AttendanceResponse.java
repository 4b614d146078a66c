/*
 * Gson target for the attendance history returned by the server, with the entries read from the
 * "eDiary_Attendance" key into AttendanceItem objects. Getters for latitude, longitude and bhucode
 * replace null with an empty string, while the other getters return what was parsed, including
 * null.
 */
package brivotia.revenue.app.diary.data.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceResponse {

  @SerializedName("eDiary_Attendance")
  private List<AttendanceItem> attendenceList;

  /**
   * Null when the key is absent from the response, so callers must check for null before
   * iterating.
   */
  public List<AttendanceItem> getAttendenceList() {
    return attendenceList;
  }

  /**
   * Static nested class, so Gson can create entries without an enclosing AttendanceResponse.
   */
  public static class AttendanceItem {
    @SerializedName("BhuCode")
    private String bhucode;
    @SerializedName("InsertedOn")
    private String insertedOn;
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("Is_Inside")
    private String isInside;
    @SerializedName("Remark")
    private String remark;
    @SerializedName("VillName_H")
    private String village;
    @SerializedName("HalkaName_H")
    private String halka;

    public String getLatitude() {
      return latitude != null ? latitude : "";
    }

    public String getLongitude() {
      return longitude != null ? longitude : "";
    }

    public String getIsInside() {
      return isInside;
    }

    public String getRemark() {
      return remark;
    }

    public String getVillage() {
      return village;
    }

    public String getHalka() {
      return halka;
    }

    /**
     * An empty string stands in for a missing code.
     */
    public String getBhucode() {
      return bhucode != null ? bhucode : "";
    }

    /**
     * The only setter; after parsing it lets a caller replace the inserted-on string with another
     * value.
     */
    public void setInsertedOn(String insertedOn) {
      this.insertedOn = insertedOn;
    }

    public String getInsertedOn() {
      return insertedOn;
    }
  }
}
