/*
 * Models the top-level reply to a user lookup, which Gson fills from five keys: crop details, a
 * login part, a service status part, registration records and the VillagesofHalka list. Its fields
 * and keys match ResponseGetUserInfoByUserName one for one, so the same JSON parses into either
 * class alike. List fields start null and remain null when their key is absent, and the two
 * single-object parts behave the same way, so callers check each before use. Getters return the
 * stored references, and setters replace them without copying or checks.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brivotia.revenue.app.girdavari.dto.CropDetailDto;
import brivotia.revenue.app.girdavari.dto.VillageDto;

public class ResponseGetUserInfoByUserId {

    /**
     * Each array element becomes a CropDetailDto; an empty JSON array gives an empty list, while a
     * missing key leaves null.
     */
    @SerializedName("CropInfo")
    @Expose
    private List<CropDetailDto> cropInfo = null;
    @SerializedName("GetLogin")
    @Expose
    private GetLogin getLogin;
    @SerializedName("ServiceResponse")
    @Expose
    private ServiceResponse serviceResponse;
    /**
     * Each entry becomes an AlreadyRegDatum, whose Object-typed members need runtime type checks
     * after parsing.
     */
    @SerializedName("AlreadyRegData")
    @Expose
    private List<AlreadyRegDatum> alreadyRegData = null;
    @SerializedName("VillagesofHalka")
    @Expose
    private List<VillageDto> villagesofHalka = null;

    /**
     * @return The cropInfo
     */
    public List<CropDetailDto> getCropInfo() {
        return cropInfo;
    }

    /**
     * @param cropInfo The CropInfo
     */
    public void setCropInfo(List<CropDetailDto> cropInfo) {
        this.cropInfo = cropInfo;
    }

    /**
     * @return The alreadyRegData
     */
    public List<AlreadyRegDatum> getAlreadyRegData() {
        return alreadyRegData;
    }

    /**
     * @param alreadyRegData The AlreadyRegData
     */
    public void setAlreadyRegData(List<AlreadyRegDatum> alreadyRegData) {
        this.alreadyRegData = alreadyRegData;
    }

    /**
     * @return The villagesofHalka
     */
    public List<VillageDto> getVillagesofHalka() {
        return villagesofHalka;
    }

    /**
     * @param villagesofHalka The VillagesofHalka
     */
    public void setVillagesofHalka(List<VillageDto> villagesofHalka) {
        this.villagesofHalka = villagesofHalka;
    }

    /**
     * @return The getLogin
     */
    public GetLogin getGetLogin() {
        return getLogin;
    }

    /**
     * @param getLogin The GetLogin
     */
    public void setGetLogin(GetLogin getLogin) {
        this.getLogin = getLogin;
    }

    /**
     * @return The serviceResponse
     */
    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    /**
     * @param serviceResponse The ServiceResponse
     */
    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

}
