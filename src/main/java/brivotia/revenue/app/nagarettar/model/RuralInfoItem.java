/*
 * Carries one plot entry deserialised by Gson and is marked Serializable so it can go through Java
 * object serialization. Identity rests on soiUniqID alone, because equals and hashCode both use
 * only that field. Two items with the same ID but different owners or areas therefore count as
 * equal and collapse into one entry in a HashSet or HashMap. Unlike RuralGeoDbPlotDataItem, area
 * is a double, the village code is an int and the mapped flag is a boolean.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RuralInfoItem implements Serializable {

    /**
     * Gson sets this flag from IsPlotMapped, and a missing key leaves it false. It is read through
     * isPlotMapped and written through setPlotMapped.
     */
    @SerializedName("IsPlotMapped")
    private boolean IsPlotMapped;

    @SerializedName("SoiVillageName")
    private String SoiVillageName;

    @SerializedName("clr_plot_no")
    private String clrPlotNo;

    @SerializedName("OLD_clr_plot_no")
    private String oLDClrPlotNo;

    @SerializedName("ownerGuid")
    private String ownerGuid;

    @SerializedName("ownerName")
    private String ownerName;

    @SerializedName("plotType")
    private String plotType;

    @SerializedName("RorPlotNo")
    private String rorPlotNo;

    /**
     * A missing key leaves this at 0.0, which looks the same as a real zero area.
     */
    @SerializedName("soi_plot_area_sqmt")
    private double soiPlotAreaSqmt;

    @SerializedName("SoiUniqID")
    private String soiUniqID;

    /**
     * A missing key leaves this at 0. Gson accepts a quoted number such as "123", but non-numeric
     * text makes the parse throw.
     */
    @SerializedName("soi_village_lgd_code")
    private int soiVillageLgdCode;

    public String getSoiVillageName() {
        return SoiVillageName;
    }

    public void setSoiVillageName(String soiVillageName) {
        SoiVillageName = soiVillageName;
    }

    public boolean isPlotMapped() {
        return IsPlotMapped;
    }

    public void setPlotMapped(boolean plotMapped) {
        IsPlotMapped = plotMapped;
    }

    public void setPlotType(String plotType) {
        this.plotType = plotType;
    }

    public String getPlotType() {
        return plotType;
    }

    public void setSoiPlotAreaSqmt(double soiPlotAreaSqmt) {
        this.soiPlotAreaSqmt = soiPlotAreaSqmt;
    }

    public double getSoiPlotAreaSqmt() {
        return soiPlotAreaSqmt;
    }

    public void setOLDClrPlotNo(String oLDClrPlotNo) {
        this.oLDClrPlotNo = oLDClrPlotNo;
    }

    public String getOLDClrPlotNo() {
        return oLDClrPlotNo;
    }

    public void setClrPlotNo(String clrPlotNo) {
        this.clrPlotNo = clrPlotNo;
    }

    public String getClrPlotNo() {
        return clrPlotNo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setSoiUniqID(String soiUniqID) {
        this.soiUniqID = soiUniqID;
    }

    public String getSoiUniqID() {
        return soiUniqID;
    }

    public void setRorPlotNo(String rorPlotNo) {
        this.rorPlotNo = rorPlotNo;
    }

    public String getRorPlotNo() {
        return rorPlotNo;
    }

    public void setOwnerGuid(String ownerGuid) {
        this.ownerGuid = ownerGuid;
    }

    public String getOwnerGuid() {
        return ownerGuid;
    }

    public void setSoiVillageLgdCode(int soiVillageLgdCode) {
        this.soiVillageLgdCode = soiVillageLgdCode;
    }

    public int getSoiVillageLgdCode() {
        return soiVillageLgdCode;
    }

    @Override
    public boolean equals(Object o) {
        // Any RuralInfoItem with the same soiUniqID is equal, whatever its other fields hold. Any
        // other type, or a null argument, returns false.
        if (o instanceof RuralInfoItem) {
            return ((RuralInfoItem) o).soiUniqID.equals(soiUniqID);
        } else {
            System.out.println("In equals : false");
            return false;
        }
    }

    @Override
    public int hashCode() {
        // This hash uses only soiUniqID, matching equals, so the two stay consistent. The ID must
        // be set before the item is placed in a hash-based collection.
        return soiUniqID.hashCode();
    }

    @Override
    public String toString() {
        // Numeric fields print their default values when their keys were absent, for example 0.0
        // for the area and 0 for the village code. IsPlotMapped is left out of the output.
        return
                "InfoItem{" +
                        "plotType = '" + plotType + '\'' +
                        ",soi_plot_area_sqmt = '" + soiPlotAreaSqmt + '\'' +
                        ",oLD_clr_plot_no = '" + oLDClrPlotNo + '\'' +
                        ",clr_plot_no = '" + clrPlotNo + '\'' +
                        ",ownerName = '" + ownerName + '\'' +
                        ",soiUniqID = '" + soiUniqID + '\'' +
                        ",rorPlotNo = '" + rorPlotNo + '\'' +
                        ",ownerGuid = '" + ownerGuid + '\'' +
                        ",SoiVillageName = '" + SoiVillageName + '\'' +
                        ",soi_village_lgd_code = '" + soiVillageLgdCode + '\'' +
                        "}";
    }
}
