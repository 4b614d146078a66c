/*
 * Holds a three-part response that Gson reads: a service status block under "ServiceResponse",
 * user details under "UserInfo" and a crop list under "CropInfo", each bound to its key by
 * @SerializedName and read or replaced through plain getters and setters.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brivotia.revenue.app.girdavari.dto.CropDetailDto;

public class ResponseUserRegSaaraApp {

    @SerializedName("ServiceResponse")
    @Expose
    private ServiceResponse serviceResponse;

    @SerializedName("UserInfo")
    @Expose
    private UserInfo userInfo;

    /**
     * Stays null when the "CropInfo" key is absent, so callers must check for null before
     * iterating rather than expect an empty list.
     */
    @SerializedName("CropInfo")
    @Expose
    private List<CropDetailDto> cropInfo= null;


    public List<CropDetailDto> getCropInfo() {
        return cropInfo;
    }

    public void setCropInfo(List<CropDetailDto> cropInfo) {
        this.cropInfo = cropInfo;
    }



    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }

    public void setServiceResponse(ServiceResponse serviceResponse) {
        this.serviceResponse = serviceResponse;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
