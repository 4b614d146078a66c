/*
 * Holds one land parcel row as received in JSON, together with values filled in afterwards. Fields
 * with @SerializedName take the remote keys; for example, a KhasraNumber value lands in
 * surveyNumber and KhasraArea in area. Fields without an annotation are matched by their own Java
 * names. Apart from the two ints and the two Double lists, every value is a String and is kept
 * exactly as sent.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FromPatwariLandDetails implements Serializable {
    /**
     * Has no annotation, so Gson reads and writes it under the key accountID. As an int, it is 0
     * whenever that key is absent; the same holds for isDetailsCompleted.
     */
    int accountID;
    @SerializedName("KhasraNumber")
    String surveyNumber;
    @SerializedName("KhasraArea")
    String area;
    @SerializedName("BhuRajaswa")
    String landRevenue;
    @SerializedName("isDetailsCompleted")
    int isDetailsCompleted;
    /**
     * Neither list is annotated, and both are null until set, whether the object comes from the
     * constructor or from JSON that lacks these keys.
     */
    ArrayList<Double> whenInCompleteList;
    ArrayList<Double> proposedLandRevenueList;
    @SerializedName("Bhucode")
    String bhucode;
    @SerializedName("NewKhasraNumber")
    String newSurveyNumber;
    @SerializedName("KhasraSaleType")
    String khasraSaleType;
    /**
     * These two field names start with a capital letter, so their setters assign them without
     * this; each parameter name differs from its field only in case.
     */
    @SerializedName("PartArea")
    String PartArea;
    @SerializedName("NewBhuRajaswa")
    String NewBhuRajaswa;

    /**
     * Sets only the three core values; every other String and list stays null and both ints stay
     * 0.
     */
    public FromPatwariLandDetails(String surveyNumber, String area, String landRevenue) {
        this.surveyNumber = surveyNumber;
        this.area = area;
        this.landRevenue = landRevenue;
    }

    public String getBhucode() {
        return bhucode;
    }

    public void setBhucode(String bhucode) {
        this.bhucode = bhucode;
    }

    public String getNewSurveyNumber() {
        return newSurveyNumber;
    }

    public void setNewSurveyNumber(String newSurveyNumber) {
        this.newSurveyNumber = newSurveyNumber;
    }

    public String getKhasraSaleType() {
        return khasraSaleType;
    }

    public void setKhasraSaleType(String khasraSaleType) {
        this.khasraSaleType = khasraSaleType;
    }

    public String getPartArea() {
        return PartArea;
    }

    public void setPartArea(String partArea) {
        PartArea = partArea;
    }

    public String getNewBhuRajaswa() {
        return NewBhuRajaswa;
    }

    public void setNewBhuRajaswa(String newBhuRajaswa) {
        NewBhuRajaswa = newBhuRajaswa;
    }

    public String getSurveyNumber() {
        return surveyNumber;
    }

    public void setSurveyNumber(String surveyNumber) {
        this.surveyNumber = surveyNumber;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLandRevenue() {
        return landRevenue;
    }

    public void setLandRevenue(String landRevenue) {
        this.landRevenue = landRevenue;
    }

    public int getIsDetailsCompleted() {
        return isDetailsCompleted;
    }

    public void setIsDetailsCompleted(int isDetailsCompleted) {
        this.isDetailsCompleted = isDetailsCompleted;
    }

    public ArrayList<Double> getWhenInCompleteList() {
        return whenInCompleteList;
    }

    public void setWhenInCompleteList(ArrayList<Double> whenInCompleteList) {
        this.whenInCompleteList = whenInCompleteList;
    }

    public ArrayList<Double> getProposedLandRevenueList() {
        return proposedLandRevenueList;
    }

    public void setProposedLandRevenueList(ArrayList<Double> proposedLandRevenueList) {
        this.proposedLandRevenueList = proposedLandRevenueList;
    }

    public int getAccountID() {
        return accountID;
    }

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }
}
