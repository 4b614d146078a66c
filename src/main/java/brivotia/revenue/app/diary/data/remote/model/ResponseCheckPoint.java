/*
 * Gson target for a location check reply, reporting whether the point lies inside an admin unit
 * and, if so, giving that unit's code and a message.
 */
package brivotia.revenue.app.diary.data.remote.model;

import com.google.gson.annotations.SerializedName;

public class ResponseCheckPoint {
  @SerializedName("status")
  private String status;

  @SerializedName("message")
  private String message;

  /**
   * Primitive boolean, so it reads as false when the key is absent.
   */
  @SerializedName("IsContainsInAdminUnit")
  private boolean isContainsInAdminUnit;

  @SerializedName("AdminUnitName")
  private String adminUnitName;

  @SerializedName("AdminUnitType")
  private String adminUnitType;

  /**
   * Gson keeps "0" only when the key is absent, because an explicit JSON null overwrites it with
   * null.
   */
  @SerializedName("AdminUnitCode")
  private String adminUnitCode="0";

  public boolean isContainsInAdminUnit() {
    return isContainsInAdminUnit;
  }

  public String getAdminUnitCode() {
    return adminUnitCode;
  }

  public String getMessage() {
    return message;
  }
}
