/*
 * Gson model of the department list reply: a Boolean status and a list of nested DepartmentData
 * items, each holding the DeptId and DeptNameH strings. Status is a boxed Boolean, so a reply
 * without it gives null, and unboxing that null in a condition throws NullPointerException.
 */
package brivotia.revenue.app.retrofit.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * CUG department list reply: Status and the departments in Data.
 */
public class DepartmentDto {

    @SerializedName("Data")
    @Expose
    private List<DepartmentData> data;
    @SerializedName("Status")
    @Expose
    private Boolean status;

    public List<DepartmentData> getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public static class DepartmentData {

        @SerializedName("DeptId")
        @Expose
        private String deptId;
        @SerializedName("DeptNameH")
        @Expose
        private String deptNameH;

        public String getDeptId() {
            return deptId;
        }

        public String getDeptNameH() {
            return deptNameH;
        }
    }
}
