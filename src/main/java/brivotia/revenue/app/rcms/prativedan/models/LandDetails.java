/*
 * Describes one land parcel: survey number, khasra id, area, land revenue, rakwa and a quantity
 * value, all kept as Strings. It also holds two SubListData lists tied to area and to land
 * revenue. Two constructors cover a short form and a full form, and the remaining values come
 * through setters.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LandDetails implements Serializable {
    @SerializedName("surveyNumber")
    String surveyNumber;
    @SerializedName("khasraId")
    String khasraId;
    @SerializedName("area")
    String area;
    @SerializedName("landRevenue")
    String landRevenue;
    @SerializedName("rakwa")
    String rakwa;
    /**
     * Both lists start empty when an object is built through either constructor, so callers can
     * add to them straight away. They have no annotation, so Gson uses these field names as keys.
     * The two list setters replace a list outright, null included.
     */
    ArrayList<SubListData> subListOfArea=new ArrayList<>();
    ArrayList<SubListData> subListOfLandRevenue=new ArrayList<>();
    @SerializedName("landQuantityValue")
    String landQuantityValue;

    /**
     * Short form: rakwa, khasraId and landQuantityValue stay null.
     */
    public LandDetails(String surveyNumber, String area, String landRevenue) {
        this.surveyNumber = surveyNumber;
        this.area = area;
        this.landRevenue = landRevenue;
    }

    /**
     * Full form; khasraId is still left null and has to come from setKhasraId or from JSON.
     */
    public LandDetails(String surveyNumber, String area, String landRevenue, String rakwa, String landQuantityValue) {
        this.surveyNumber = surveyNumber;
        this.area = area;
        this.landRevenue = landRevenue;
        this.rakwa = rakwa;
        this.landQuantityValue = landQuantityValue;
    }

    public String getKhasraId() {
        return khasraId;
    }

    public void setKhasraId(String khasraId) {
        this.khasraId = khasraId;
    }

    public ArrayList<SubListData> getSubListOfArea() {
        return subListOfArea;
    }

    public void setSubListOfArea(ArrayList<SubListData> subListOfArea) {
        this.subListOfArea = subListOfArea;
    }

    public ArrayList<SubListData> getSubListOfLandRevenue() {
        return subListOfLandRevenue;
    }

    public void setSubListOfLandRevenue(ArrayList<SubListData> subListOfLandRevenue) {
        this.subListOfLandRevenue = subListOfLandRevenue;
    }

    public String getLandQuantityValue() {
        return landQuantityValue;
    }

    public void setLandQuantityValue(String landQuantityValue) {
        this.landQuantityValue = landQuantityValue;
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

    public String getRakwa() {
        return rakwa;
    }

    public void setRakwa(String rakwa) {
        this.rakwa = rakwa;
    }
}
