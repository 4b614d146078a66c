/*
 * Gson model with three keys. The code is a string, so callers compare it as text.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of getDashboardBanner: ResponseCode "200" with the banner slides.
 */
public class BannerResponse {

    @SerializedName("ResponseCode")
    @Expose
    private String responseCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    /**
     * Null when the reply has no Attributes key; nothing here substitutes an empty list.
     */
    @SerializedName("Attributes")
    @Expose
    private List<Attribute> attributes;

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
