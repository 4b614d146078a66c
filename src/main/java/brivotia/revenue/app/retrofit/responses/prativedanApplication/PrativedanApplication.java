/*
 * Holds one application summary read by Gson from snake_case JSON keys. It can also carry a
 * PrativedanResponse attached through setPrativedanDetailsObj. Because it is Serializable, Java
 * serialization writes the attached details as well, so PrativedanResponse and its list elements
 * must be serializable too.
 */
package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrativedanApplication implements Serializable
{

    @SerializedName("applicant")
    private String applicant;
    @SerializedName("application_no")
    private String applicationNo;
    @SerializedName("case_no")
    private String caseNo;
    /**
     * The field keeps the JSON-style name halka_no, so its accessors are getHalka_no and
     * setHalka_no rather than camel case.
     */
    @SerializedName("halka_no")
    private String halka_no;
    @SerializedName("khasra_no")
    private String khasraNo;
    /**
     * Dates stay the raw strings from the JSON; nothing is parsed here, so any format checks
     * belong to the caller.
     */
    @SerializedName("rec_date")
    private String recDate;
    @SerializedName("village")
    private String village;
    @SerializedName("uploadedDate")
    private String uploadedDate;
    private PrativedanResponse prativedanDetailsObj;

    public PrativedanResponse getPrativedanDetailsObj() {
        return prativedanDetailsObj;
    }

    public void setPrativedanDetailsObj(PrativedanResponse prativedanDetailsObj) {
        this.prativedanDetailsObj = prativedanDetailsObj;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getApplicationNo() {
        return applicationNo;
    }

    public String getHalka_no() {
        return halka_no;
    }

    public void setHalka_no(String halka_no) {
        this.halka_no = halka_no;
    }

    public void setApplicationNo(String applicationNo) {
        this.applicationNo = applicationNo;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getKhasraNo() {
        return khasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }



}
