/*
 * Holds the server's reply to a village-wise water data request, mapped from JSON by Gson through
 * the @SerializedName keys on each field. Surface water, ground water and water body entries
 * arrive as typed lists of the request DTO classes. The village code, ward code, calculation and
 * minor irrigation sections are declared as Object, so Gson fills them with generic maps, lists or
 * primitives and callers must inspect and cast them. ResponseStatus and ResponseMessage carry the
 * outcome, and every field has a plain getter and setter.
 */
package brivotia.revenue.app.micensus.dto.villagewisedata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import brivotia.revenue.app.micensus.dto.GroundWaterRequest;
import brivotia.revenue.app.micensus.dto.SurfaceWaterRequest;
import brivotia.revenue.app.micensus.dto.WaterBodyRequest;

public class VillageAnusuchiDataResponse {


    /**
     * Gson builds each element as a SurfaceWaterRequest from the matching JSON object, and the
     * field stays null when the key is absent.
     */
    @SerializedName("surfacewaterschemelist")
    private List<SurfaceWaterRequest> surfacewaterschemelist;

    /**
     * Because the declared type is Object, Gson yields a generic structure here, such as a map for
     * a JSON object or a list for an array, and never a project DTO.
     */
    @SerializedName("objvillagecodelist")
    private Object objvillagecodelist;

    /**
     * Shares its element type with waterbodyschedulelistforward, so village and ward water body
     * entries are told apart only by which key they came from.
     */
    @SerializedName("waterbodyschedulelistforvillage")
    private List<WaterBodyRequest> waterbodyschedulelistforvillage;

    @SerializedName("calculationwaterbodieslist")
    private Object calculationwaterbodieslist;

    /**
     * The JSON key is capitalised unlike the field; as a primitive boolean it stays false when the
     * key is missing, which reads the same as an explicit failure.
     */
    @SerializedName("ResponseStatus")
    private boolean responseStatus;

    @SerializedName("minorirrigationlist")
    private Object minorirrigationlist;

    @SerializedName("objwardcodelist")
    private Object objwardcodelist;

    /**
     * Also mapped from a capitalised key, and null when the server sends no message.
     */
    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("groundwaterschedulelist")
    private List<GroundWaterRequest> groundwaterschedulelist;

    @SerializedName("waterbodyschedulelistforward")
    private List<WaterBodyRequest> waterbodyschedulelistforward;

    public void setSurfacewaterschemelist(List<SurfaceWaterRequest> surfacewaterschemelist) {
        this.surfacewaterschemelist = surfacewaterschemelist;
    }

    public List<SurfaceWaterRequest> getSurfacewaterschemelist() {
        return surfacewaterschemelist;
    }

    public void setObjvillagecodelist(Object objvillagecodelist) {
        this.objvillagecodelist = objvillagecodelist;
    }

    public Object getObjvillagecodelist() {
        return objvillagecodelist;
    }

    public void setWaterbodyschedulelistforvillage(List<WaterBodyRequest> waterbodyschedulelistforvillage) {
        this.waterbodyschedulelistforvillage = waterbodyschedulelistforvillage;
    }

    public List<WaterBodyRequest> getWaterbodyschedulelistforvillage() {
        return waterbodyschedulelistforvillage;
    }

    public void setCalculationwaterbodieslist(Object calculationwaterbodieslist) {
        this.calculationwaterbodieslist = calculationwaterbodieslist;
    }

    public Object getCalculationwaterbodieslist() {
        return calculationwaterbodieslist;
    }

    public void setResponseStatus(boolean responseStatus) {
        this.responseStatus = responseStatus;
    }

    public boolean isResponseStatus() {
        return responseStatus;
    }

    public void setMinorirrigationlist(Object minorirrigationlist) {
        this.minorirrigationlist = minorirrigationlist;
    }

    public Object getMinorirrigationlist() {
        return minorirrigationlist;
    }

    public void setObjwardcodelist(Object objwardcodelist) {
        this.objwardcodelist = objwardcodelist;
    }

    public Object getObjwardcodelist() {
        return objwardcodelist;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setGroundwaterschedulelist(List<GroundWaterRequest> groundwaterschedulelist) {
        this.groundwaterschedulelist = groundwaterschedulelist;
    }

    public List<GroundWaterRequest> getGroundwaterschedulelist() {
        return groundwaterschedulelist;
    }

    public void setWaterbodyschedulelistforward(List<WaterBodyRequest> waterbodyschedulelistforward) {
        this.waterbodyschedulelistforward = waterbodyschedulelistforward;
    }

    public List<WaterBodyRequest> getWaterbodyschedulelistforward() {
        return waterbodyschedulelistforward;
    }

    /**
     * Each value is wrapped in single quotes, so a null list prints as 'null'; list contents rely
     * on the element classes' own toString.
     */
    @Override
    public String toString() {
        return
                "VillageAnusuchiDataResponse{" +
                        "surfacewaterschemelist = '" + surfacewaterschemelist + '\'' +
                        ",objvillagecodelist = '" + objvillagecodelist + '\'' +
                        ",waterbodyschedulelistforvillage = '" + waterbodyschedulelistforvillage + '\'' +
                        ",calculationwaterbodieslist = '" + calculationwaterbodieslist + '\'' +
                        ",responseStatus = '" + responseStatus + '\'' +
                        ",minorirrigationlist = '" + minorirrigationlist + '\'' +
                        ",objwardcodelist = '" + objwardcodelist + '\'' +
                        ",responseMessage = '" + responseMessage + '\'' +
                        ",groundwaterschedulelist = '" + groundwaterschedulelist + '\'' +
                        ",waterbodyschedulelistforward = '" + waterbodyschedulelistforward + '\'' +
                        "}";
    }
}
