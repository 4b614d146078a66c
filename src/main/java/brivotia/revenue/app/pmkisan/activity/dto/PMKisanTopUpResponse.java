/*
 * Gson model of a village download reply: one message and three lists, each filled from its own
 * JSON key. A key absent from the reply leaves its field null rather than empty, so callers need a
 * null check before iterating. lRDetails and uRDetails are public and can also be assigned
 * directly.
 */
package brivotia.revenue.app.pmkisan.activity.dto;

import brivotia.revenue.app.pmkisan.dto.PatwariVerificationRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the PM-Kisan village download: beneficiaries, land records and already uploaded verifications.
 */
public class PMKisanTopUpResponse {

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("ActualBenificiary")
    @Expose
    private List<ActualBenificiaryItem> actualBenificiary;
    @SerializedName("LRDetails")
    @Expose
    public List<LRDetailsItem> lRDetails;
    @SerializedName("URDetails")
    @Expose
    public List<PatwariVerificationRequest> uRDetails;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ActualBenificiaryItem> getActualBenificiary() {
        return actualBenificiary;
    }

    public List<LRDetailsItem> getLRDetails() {
        return lRDetails;
    }

    public List<PatwariVerificationRequest> getuRDetails() {
        return uRDetails;
    }
}
