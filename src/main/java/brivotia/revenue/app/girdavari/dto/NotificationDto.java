/*
 * Carries one notification record between JSON and Java: Gson fills it from the mixed-case keys,
 * and because it is Serializable it can also travel as a Java-serialized object. Every field
 * carries @Expose, so the mapping is the same whether or not the Gson instance is limited to
 * exposed fields. Fields typed Object take whatever JSON shape arrives, so readers must check the
 * runtime type before using them.
 */
package brivotia.revenue.app.girdavari.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping members changes it, and copies serialized earlier will not read back.
 */
public class NotificationDto implements Serializable {


    @SerializedName("Action_Id")
    @Expose
    private String actionId;
    @SerializedName("KhasraArea")
    @Expose
    private String khasraArea;
    @SerializedName("KhasraNo")
    @Expose
    private String khasraNo;
    @SerializedName("NotificationCategory")
    @Expose
    private String notificationCategory;
    /**
     * Declared as Object, so Gson builds a map for a JSON object, a list for an array, a String, a
     * Boolean or a Double for a number, and null for JSON null.
     */
    @SerializedName("ActionName")
    @Expose
    private Object actionName;
    @SerializedName("ActionBody")
    @Expose
    private Object actionBody;
    @SerializedName("BhuCode")
    @Expose
    private String bhuCode;
    @SerializedName("ActionIdentifier")
    @Expose
    private Object actionIdentifier;
    /**
     * A boxed Integer, so a missing key leaves null and unboxing it without a check throws; a
     * number with a fractional part fails the parse.
     */
    @SerializedName("ActionType")
    @Expose
    private Integer actionType;
    @SerializedName("PostJsonObj")
    @Expose
    private Object postJsonObj;
    @SerializedName("Data")
    @Expose
    private Object data;
    /**
     * Stored as plain text, and nothing in this class checks its form.
     */
    @SerializedName("ServiceURL")
    @Expose
    private String serviceURL;
    @SerializedName("FarmerName")
    @Expose
    private String farmerName;
    @Expose
    @SerializedName("encaddress")
    private String encAddress;
    @Expose
    @SerializedName("encdetail")
    private String encdetail;

    public Object getPostJsonObj() {
        return postJsonObj;
    }

    public void setPostJsonObj(Object postJsonObj) {
        this.postJsonObj = postJsonObj;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getKhasraArea() {
        return khasraArea;
    }

    public void setKhasraArea(String khasraArea) {
        this.khasraArea = khasraArea;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getKhasraNo() {
        return khasraNo;
    }

    public void setKhasraNo(String khasraNo) {
        this.khasraNo = khasraNo;
    }

    public String getNotificationCategory() {
        return notificationCategory;
    }

    public void setNotificationCategory(String notificationCategory) {
        this.notificationCategory = notificationCategory;
    }

    public Object getActionName() {
        return actionName;
    }

    public void setActionName(Object actionName) {
        this.actionName = actionName;
    }

    public Object getActionBody() {
        return actionBody;
    }

    public void setActionBody(Object actionBody) {
        this.actionBody = actionBody;
    }

    public String getBhuCode() {
        return bhuCode;
    }

    public void setBhuCode(String bhuCode) {
        this.bhuCode = bhuCode;
    }

    public Object getActionIdentifier() {
        return actionIdentifier;
    }

    public void setActionIdentifier(Object actionIdentifier) {
        this.actionIdentifier = actionIdentifier;
    }

    public String getServiceURL() {
        return serviceURL;
    }

    public void setServiceURL(String serviceURL) {
        this.serviceURL = serviceURL;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getEncAddress() {
        return encAddress;
    }

    public void setEncAddress(String encAddress) {
        this.encAddress = encAddress;
    }

    public String getEncdetail() {
        return encdetail;
    }

    public void setEncdetail(String encdetail) {
        this.encdetail = encdetail;
    }
}
