/*
 * Gson request body naming one water body record to remove: it carries separate ground-water,
 * surface-water and waterbody schedule ids, plus the role code, village LGD code, GUI number and
 * the UpdateBy value, and under Gson's default null handling unset strings are left out while
 * unset ids still go out as 0.
 */
package brivotia.revenue.app.micensus.dto;

import com.google.gson.annotations.SerializedName;

public class DeleteWaterBody {

    @SerializedName("GroundWaterScheduleId")
    private int groundWaterScheduleId;

    /**
     * The JSON key is SurfaceWaterSchemeId, whatever the field or its accessors are called,
     * because Gson takes the key from the annotation.
     */
    @SerializedName("SurfaceWaterSchemeId")
    private int surfaceWaterScheduleId;
    @SerializedName("WaterbodyScheduleId")
    private int waterbodyScheduleId;

    @SerializedName("UserRoleCode")
    private String userRoleCode;

    @SerializedName("VillageLGDCode")
    private String villageLGDCode;

    @SerializedName("GUI_Number")
    private String gUINumber;

    @SerializedName("UpdateBy")
    private String updateBy;

    /**
     * The accessors say Gw while the field is groundWaterScheduleId; Gson reads fields directly,
     * so renaming these methods leaves the JSON unchanged.
     */
    public int getGwScheduleId() {
        return groundWaterScheduleId;
    }

    public int getSurfaceWaterScheduleId() {
        return surfaceWaterScheduleId;
    }

    public void setSurfaceWaterScheduleId(int surfaceWaterScheduleId) {
        this.surfaceWaterScheduleId = surfaceWaterScheduleId;
    }

    public void setGwScheduleId(int gwScheduleId) {
        this.groundWaterScheduleId = gwScheduleId;
    }

    public void setWaterbodyScheduleId(int waterbodyScheduleId) {
        this.waterbodyScheduleId = waterbodyScheduleId;
    }

    public int getWaterbodyScheduleId() {
        return waterbodyScheduleId;
    }

    public void setUserRoleCode(String userRoleCode) {
        this.userRoleCode = userRoleCode;
    }

    public String getUserRoleCode() {
        return userRoleCode;
    }

    public void setVillageLGDCode(String villageLGDCode) {
        this.villageLGDCode = villageLGDCode;
    }

    public String getVillageLGDCode() {
        return villageLGDCode;
    }

    public void setGUINumber(String gUINumber) {
        this.gUINumber = gUINumber;
    }

    public String getGUINumber() {
        return gUINumber;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    /**
     * Prints only the waterbody schedule id and the four string fields, so the ground-water and
     * surface-water ids never appear in this text.
     */
    @Override
    public String toString() {
        return
                "DeleteWaterBody{" +
                        "waterbodyScheduleId = '" + waterbodyScheduleId + '\'' +
                        ",userRoleCode = '" + userRoleCode + '\'' +
                        ",villageLGDCode = '" + villageLGDCode + '\'' +
                        ",gUI_Number = '" + gUINumber + '\'' +
                        ",updateBy = '" + updateBy + '\'' +
                        "}";
    }
}
