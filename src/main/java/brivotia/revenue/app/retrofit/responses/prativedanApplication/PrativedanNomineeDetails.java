/*
 * Holds one person entry of an application, either read by Gson or built with the five-argument
 * constructor, and kept Serializable for use inside PrativedanResponse's list. Several fields take
 * JSON keys that differ from their Java names.
 */
package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrativedanNomineeDetails implements Serializable {
    @SerializedName("Appid")
    private String Appid;
    @SerializedName("ncid")
    private String ncid;
    @SerializedName("Name")
    private String name;
    @SerializedName("fatherName")
    private String fatherName;
    /**
     * The JSON key relationType fills relation, and buyerPart below fills share, so the code and
     * the JSON use different names for the same values.
     */
    @SerializedName("relationType")
    private String relation;
    @SerializedName("Category")
    private String category;

    @SerializedName("buyerPart")
    private String share;
    @SerializedName("deptCode")
    private String deptCode;
    /**
     * Buyercategory is separate from category, which comes from the key Category; the two are read
     * and written independently.
     */
    @SerializedName("Buyercategory")
    private String Buyercategory;
    public String getAppid() {
        return Appid;
    }

    public String getBuyercategory() {
        return Buyercategory;
    }

    public void setBuyercategory(String buyercategory) {
        Buyercategory = buyercategory;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setAppid(String appid) {
        Appid = appid;
    }

    /**
     * Sets only the five display fields; Appid, ncid, deptCode and Buyercategory stay null until
     * their setters run. Since there is no no-argument constructor, Gson does not call this one
     * when parsing and fills the fields directly.
     */
    public PrativedanNomineeDetails(String name, String fatherName, String relation, String category, String share) {
        this.name = name;
        this.fatherName = fatherName;
        this.relation = relation;
        this.category = category;
        this.share = share;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share= share;
    }

    public String getNcid() {
        return ncid;
    }

    public void setNcid(String ncid) {
        this.ncid = ncid;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
