/*
 * Models a top-level reply that Gson fills with a GetOTP part and a ServiceResponse part from the
 * keys of the same names. It computes nothing, and either part is null when its key is missing, so
 * callers check both before reading.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOTPByUserNameResponse {

    @SerializedName("GetOTP")
    @Expose
    private GetOTP getOTP;
    @SerializedName("ServiceResponse")
    @Expose
    private ServiceResponse serviceResponse;

    /**
     * @return The getOTP
     */
    public GetOTP getGetOTP() {
        return getOTP;
    }

    /**
     * @param getOTP The GetOTP
     */
    public void setGetOTP(GetOTP getOTP) {
        this.getOTP = getOTP;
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
