/*
 * Holds four strings for a deletion: plot number, guid, deleter and bhucode. Gson binds them to
 * lower-case JSON keys and matches those keys exactly. There is no validation or conversion, so
 * missing keys leave the matching fields null.
 */
package brivotia.revenue.app.nagarettar.model;

import com.google.gson.annotations.SerializedName;

public class RuralDeleteRORResponse {

    @SerializedName("plotNo")
    private String plotNo;
    @SerializedName("guid")
    private String guid;
    @SerializedName("deletedBy")
    private String deletedBy;
    @SerializedName("bhucode")
    private String bhucode;


    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setPlotNo(String plotNo) {
        this.plotNo = plotNo;
    }

    public String getPlotNo() {
        return plotNo;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public void setDeletedBy(String deletedBy) {
        this.deletedBy = deletedBy;
    }

    public String getDeletedBy() {
        return deletedBy;
    }

    /**
     * The printed prefix is "DeleteRORResponse{", not this class's name, so a search by class name
     * will not find these log lines. bhucode is printed first even though it is declared last, and
     * null fields print as null.
     */
    @Override
    public String toString() {
        return
                "DeleteRORResponse{" +
                        "bhucode = '" + bhucode + '\'' +
                        ",plotNo = '" + plotNo + '\'' +
                        ",guid = '" + guid + '\'' +
                        ",deletedBy = '" + deletedBy + '\'' +
                        "}";
    }
}
