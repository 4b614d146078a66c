package brivotia.revenue.app.nagriya.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One government plot type (department and applicable use) of the RoR masters.
 */
public class UrbanGovtPlotTypeItem {

    @SerializedName("DeptName")
    @Expose
    private String deptName;
    @SerializedName("ApplicableUse")
    @Expose
    private String applicableUse;

    public String getDeptName() {
        return deptName;
    }

    public String getApplicableUse() {
        return applicableUse;
    }
}
