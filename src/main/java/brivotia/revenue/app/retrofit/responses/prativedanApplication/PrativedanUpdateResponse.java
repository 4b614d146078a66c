/*
 * Models an update result whose JSON may hold a plain UpdatePrativedanResult string, a Status and
 * ApplicationID, or a nested object of this same class under SubmitPatwariPrativedanDetailsResult.
 * Callers choose the layer to read; for the nested form, they call getResponse() and then
 * getStatus().
 */
package brivotia.revenue.app.retrofit.responses.prativedanApplication;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrativedanUpdateResponse implements Serializable {

    /**
     * Because the field refers to its own class, Gson parses the nested object with this same
     * mapping; the field is null when the key is absent.
     */
    @SerializedName("SubmitPatwariPrativedanDetailsResult")
    private PrativedanUpdateResponse response;

    public String getUpdatePrativedanResult() {
        return UpdatePrativedanResult;
    }

    public void setUpdatePrativedanResult(String updatePrativedanResult) {
        UpdatePrativedanResult = updatePrativedanResult;
    }

    @SerializedName("UpdatePrativedanResult")
    private String UpdatePrativedanResult;

    @SerializedName("Status")
    private String Status;
    @SerializedName("ApplicationID")
    private String ApplicationID;

    public PrativedanUpdateResponse getResponse() {
        return response;
    }

    public void setResponse(PrativedanUpdateResponse response) {
        this.response = response;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getApplicationID() {
        return ApplicationID;
    }

    public void setApplicationID(String applicationID) {
        ApplicationID = applicationID;
    }

}
