/*
 * Gson wrapper whose only content is the ServiceResponse object under that key; it is null when
 * the reply lacks the key, so read its code only after a null check.
 */
package brivotia.revenue.app.retrofit.responses;

import brivotia.revenue.app.dashboard.dto.ServiceResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of deptUserProfile: the service response (ResponseCode "109": already registered).
 */
public class ResponseDeptUserProfile {

    @SerializedName("ServiceResponse")
    @Expose
    private ServiceResponse serviceResponse;

    public ServiceResponse getServiceResponse() {
        return serviceResponse;
    }
}
