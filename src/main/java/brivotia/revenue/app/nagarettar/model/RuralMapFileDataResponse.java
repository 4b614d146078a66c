/*
 * Holds what a map file data call returns: a response code and message, two version values and two
 * counts, all filled by Gson. The getters and setters only pass these values through. The two
 * versions have different types, String for plot data and int for map file data, so comparing them
 * needs a conversion.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RuralMapFileDataResponse {

    /**
     * The field name keeps the key's spelling and underscores, and its accessors follow it. A
     * missing count leaves 0, which looks the same as a real zero.
     */
    @SerializedName("Orphen_Records")
    private int Orphen_Records;

    @SerializedName("total_unmapped")
    private int total_unmapped;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("ResponseCode")
    private String responseCode;

    /**
     * The plot data version is kept as text, so ordering versions as strings puts "10" before "9".
     */
    @SerializedName("PlotData_Version")
    private String plotDataVersion;

    /**
     * A missing key leaves this at 0.
     */
    @SerializedName("MapFileData_Version")
    private int mapFileDataVersion;

    public int getOrphen_Records() {
        return Orphen_Records;
    }

    public void setOrphen_Records(int orphen_Records) {
        Orphen_Records = orphen_Records;
    }

    public int getTotal_unmapped() {
        return total_unmapped;
    }

    public void setTotal_unmapped(int total_unmapped) {
        this.total_unmapped = total_unmapped;
    }


    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setPlotDataVersion(String plotDataVersion) {
        this.plotDataVersion = plotDataVersion;
    }

    public String getPlotDataVersion() {
        return plotDataVersion;
    }

    public int getMapFileDataVersion() {
        return mapFileDataVersion;
    }

    public void setMapFileDataVersion(int mapFileDataVersion) {
        this.mapFileDataVersion = mapFileDataVersion;
    }

    @Override
    public String toString() {
        // Orphen_Records and total_unmapped are left out, so logged output does not show the
        // counts.
        return
                "MapFileDataResponse{" +
                        "responseCode = '" + responseCode + '\'' +
                        ",responseMessage = '" + responseMessage + '\'' +
                        ",plotData_Version = '" + plotDataVersion + '\'' +
                        ",mapFileData_Version = '" + mapFileDataVersion + '\'' +
                        "}";
    }
}
