/*
 * Bundles a message for one farmer (name, father's name and text) with a notification title and a
 * payload held as a plain String. Every field starts as an empty string, so getters return ""
 * rather than null until set. It is Serializable, and its only fields are Strings.
 */
package brivotia.revenue.app.girdavari.dto;

import java.io.Serializable;

public class FarmerNotificationDetail implements Serializable {

    String farmerName="";
    String farmerFatherName="";
    String farmerMessage="";

    String notificationTitle="";
    /**
     * Kept as raw text; nothing here parses or validates the JSON, so malformed content surfaces
     * only in whatever code reads it.
     */
    String notificationJson="";

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationJson() {
        return notificationJson;
    }

    public void setNotificationJson(String notificationJson) {
        this.notificationJson = notificationJson;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getFarmerFatherName() {
        return farmerFatherName;
    }

    public void setFarmerFatherName(String farmerFatherName) {
        this.farmerFatherName = farmerFatherName;
    }

    public String getFarmerMessage() {
        return farmerMessage;
    }

    public void setFarmerMessage(String farmerMessage) {
        this.farmerMessage = farmerMessage;
    }
}
