/*
 * Holds one JSON response body as mapped by Gson: three totals kept as strings and a list of
 * per-village khasra entries. Gson fills the private fields through the @SerializedName keys, so
 * the key strings, including their spelling and case, must stay exactly as written.
 */
package brivotia.revenue.app.io.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignedKhasraResponseItem {

    /**
     * The totals arrive as strings, so callers must parse them before doing arithmetic.
     */
    @SerializedName("TotalSurveyedKHasra")
    private String totalSurveyedKHasra;

    @SerializedName("TotalVillageAissgned")
    private String totalVillageAissgned;

    /**
     * This stays null when the key is missing from the JSON, so callers must check it before
     * iterating; each element is a LstBhucodeAndKhasraListItem.
     */
    @SerializedName("LstBhucodeAndKhasraList")
    private List<LstBhucodeAndKhasraListItem> lstBhucodeAndKhasraList;

    @SerializedName("TotalKhasraAssigned")
    private String totalKhasraAssigned;

    public void setTotalSurveyedKHasra(String totalSurveyedKHasra) {
        this.totalSurveyedKHasra = totalSurveyedKHasra;
    }

    public String getTotalSurveyedKHasra() {
        return totalSurveyedKHasra;
    }

    public void setTotalVillageAissgned(String totalVillageAissgned) {
        this.totalVillageAissgned = totalVillageAissgned;
    }

    public String getTotalVillageAissgned() {
        return totalVillageAissgned;
    }

    public void setLstBhucodeAndKhasraList(List<LstBhucodeAndKhasraListItem> lstBhucodeAndKhasraList) {
        this.lstBhucodeAndKhasraList = lstBhucodeAndKhasraList;
    }

    public List<LstBhucodeAndKhasraListItem> getLstBhucodeAndKhasraList() {
        return lstBhucodeAndKhasraList;
    }

    public void setTotalKhasraAssigned(String totalKhasraAssigned) {
        this.totalKhasraAssigned = totalKhasraAssigned;
    }

    public String getTotalKhasraAssigned() {
        return totalKhasraAssigned;
    }

}
