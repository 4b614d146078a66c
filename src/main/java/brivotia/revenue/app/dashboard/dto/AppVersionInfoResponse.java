/*
 * Models the top-level JSON reply that Gson parses into lists of AppVersionInfo and SeasonInfo
 * entries, a response message, and a list of the WhoWork entries declared in this file. The lists
 * start null and stay null when their keys are absent, so readers must check before iterating.
 */
package brivotia.revenue.app.dashboard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppVersionInfoResponse {

    @SerializedName("AppVersionInfo")
    @Expose
    private List<AppVersionInfo> appVersionInfo = null;

    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;


    @SerializedName("SeasonInfo")
    @Expose
    private List<SeasonInfo> seasonInfo = null;

    @SerializedName("WhoWork")
    private List<WhoWork> whoWorkList;

    /**
     * @return The appVersionInfo
     */
    public List<AppVersionInfo> getAppVersionInfo() {
        return appVersionInfo;
    }

    /**
     * @param appVersionInfo The AppVersionInfo
     */
    public void setAppVersionInfo(List<AppVersionInfo> appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }


    /**
     * @return The seasonInfo
     */
    public List<SeasonInfo> getSeasonInfo() {
        return seasonInfo;
    }

    /**
     * @param seasonInfo The SeasonInfo
     */
    public void setSeasonInfo(List<SeasonInfo> seasonInfo) {
        this.seasonInfo = seasonInfo;
    }


    /**
     * A non-static inner class with getters only; its two strings are set by Gson through
     * reflection.
     */
    public class WhoWork {
        @SerializedName("BhuCode")
        private String bhucode;

        @SerializedName("Girdavari_UserType")
        private String userType;

        public String getBhucode() {
            return bhucode;
        }

        public String getUserType() {
            return userType;
        }

    }

    /**
     * Returns the parsed list itself, or null when the key was absent.
     */
    public List<WhoWork> getWhoWorkList() {
        return whoWorkList;
    }

}
