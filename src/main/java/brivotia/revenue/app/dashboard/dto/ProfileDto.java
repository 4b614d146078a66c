package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of getUserProfile / SaveUserProfile: the profile and whether the call succeeded.
 */
public class ProfileDto {

    @SerializedName("Userprofile")
    @Expose
    private Userprofile userprofile;
    @SerializedName("ResponseStatus")
    @Expose
    private boolean responseStatus;

    public Userprofile getUserprofile() {
        return userprofile;
    }

    public boolean getResponseStatus() {
        return responseStatus;
    }
}
