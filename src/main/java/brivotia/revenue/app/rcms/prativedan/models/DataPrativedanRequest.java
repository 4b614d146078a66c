/*
 * Carries the fields of a request body that Gson turns into JSON. Every field is a String, and
 * each @SerializedName annotation fixes the exact key that field is written under. There is no
 * constructor and no logic, so every field starts null, and callers fill in what a request needs
 * through the setters. The getters and setters only store and return values. They play no part in
 * the JSON mapping, because Gson reads and writes the fields directly.
 */
package brivotia.revenue.app.rcms.prativedan.models;

import com.google.gson.annotations.SerializedName;

/**
 * By default, Gson leaves null fields out of the JSON it writes unless the Gson instance was built
 * with serializeNulls. Any field not set here is then simply absent from the request body.
 */
public class DataPrativedanRequest {

    /**
     * Key spelling and case must match what the receiving side expects. Most keys are capitalized,
     * but applicationnumb is all lower case. Renaming a Java field is harmless only because these
     * annotations pin the keys.
     */
    @SerializedName("ExtraField1")
    private String extraField1;

    @SerializedName("applicationnumb")
    private String applicationnumb;

    @SerializedName("ExtraField2")
    private String extraField2;

    @SerializedName("CityNameSectorNo")
    private String cityNameSectorNo;

    @SerializedName("Password")
    private String password;

    @SerializedName("MobileNo")
    private String mobileNo;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("CyberCaseid")
    private String cyberCaseid;

    @SerializedName("ConditionField")
    private String conditionField;

    @SerializedName("TehsilName")
    private String tehsilName;

    @SerializedName("Longitude")
    private String longitude;

    /**
     * Field1 to Field8 and ExtraField1 to ExtraField4 are generic slots; their meaning comes only
     * from what callers put in them. They are declared out of numeric order, which does not change
     * any key.
     */
    @SerializedName("Field4")
    private String field4;

    @SerializedName("Field5")
    private String field5;

    @SerializedName("Field2")
    private String field2;

    @SerializedName("DistName")
    private String distName;

    @SerializedName("Field3")
    private String field3;

    /**
     * The key has an underscore, Base64_datafile, while the Java field drops it. The value is a
     * single String, so file content must already be encoded as text before it is set.
     */
    @SerializedName("Base64_datafile")
    private String base64Datafile;

    @SerializedName("Field8")
    private String field8;

    @SerializedName("Field6")
    private String field6;

    @SerializedName("Field7")
    private String field7;

    /**
     * The field starts with a lower-case i, while the accessors are setIPAddress and getIPAddress.
     * Gson ignores accessor names, so the key stays IPAddress either way.
     */
    @SerializedName("IPAddress")
    private String iPAddress;

    @SerializedName("Field1")
    private String field1;

    @SerializedName("ExtraField3")
    private String extraField3;

    /**
     * Coordinates are Strings, so whatever text is set is written as it is, with no numeric check.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("HalkaNo")
    private String halkaNo;

    @SerializedName("DistId")
    private String distId;

    @SerializedName("PatwariName")
    private String patwariName;

    @SerializedName("ExtraField4")
    private String extraField4;

    @SerializedName("TehsilId")
    private String tehsilId;

    /**
     * Each setter and getter below only stores or returns its field; they are listed in a
     * different order from the field declarations.
     */
    public void setHalkaNo(String halkaNo){
        this.halkaNo = halkaNo;
    }

    public String getHalkaNo(){
        return halkaNo;
    }

    public void setPatwariName(String patwariName){
        this.patwariName = patwariName;
    }

    public String getPatwariName(){
        return patwariName;
    }

    public void setDistId(String distId){
        this.distId = distId;
    }

    public String getDistId(){
        return distId;
    }

    public void setExtraField1(String extraField1){
        this.extraField1 = extraField1;
    }

    public String getExtraField1(){
        return extraField1;
    }

    public void setExtraField2(String extraField2){
        this.extraField2 = extraField2;
    }

    public String getExtraField2(){
        return extraField2;
    }

    public void setExtraField3(String extraField3){
        this.extraField3 = extraField3;
    }

    public String getExtraField3(){
        return extraField3;
    }

    public void setLatitude(String latitude){
        this.latitude = latitude;
    }

    public String getLatitude(){
        return latitude;
    }

    public void setExtraField4(String extraField4){
        this.extraField4 = extraField4;
    }

    public String getExtraField4(){
        return extraField4;
    }

    public void setTehsilId(String tehsilId){
        this.tehsilId = tehsilId;
    }

    public String getTehsilId(){
        return tehsilId;
    }

    public void setApplicationnumb(String applicationnumb){
        this.applicationnumb = applicationnumb;
    }

    public String getApplicationnumb(){
        return applicationnumb;
    }

    public void setCityNameSectorNo(String cityNameSectorNo){
        this.cityNameSectorNo = cityNameSectorNo;
    }

    public String getCityNameSectorNo(){
        return cityNameSectorNo;
    }

    public void setPassword(String password){
        this.password = password;
    }

    public String getPassword(){
        return password;
    }

    public void setMobileNo(String mobileNo){
        this.mobileNo = mobileNo;
    }

    public String getMobileNo(){
        return mobileNo;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    public String getUserName(){
        return userName;
    }

    public void setCyberCaseid(String cyberCaseid){
        this.cyberCaseid = cyberCaseid;
    }

    public String getCyberCaseid(){
        return cyberCaseid;
    }

    public void setConditionField(String conditionField){
        this.conditionField = conditionField;
    }

    public String getConditionField(){
        return conditionField;
    }

    public void setTehsilName(String tehsilName){
        this.tehsilName = tehsilName;
    }

    public String getTehsilName(){
        return tehsilName;
    }

    public void setLongitude(String longitude){
        this.longitude = longitude;
    }

    public String getLongitude(){
        return longitude;
    }

    public void setField4(String field4){
        this.field4 = field4;
    }

    public String getField4(){
        return field4;
    }

    public void setField5(String field5){
        this.field5 = field5;
    }

    public String getField5(){
        return field5;
    }

    public void setField2(String field2){
        this.field2 = field2;
    }

    public String getField2(){
        return field2;
    }

    public void setDistName(String distName){
        this.distName = distName;
    }

    public String getDistName(){
        return distName;
    }

    public void setField3(String field3){
        this.field3 = field3;
    }

    public String getField3(){
        return field3;
    }

    public void setBase64Datafile(String base64Datafile){
        this.base64Datafile = base64Datafile;
    }

    public String getBase64Datafile(){
        return base64Datafile;
    }

    public void setField8(String field8){
        this.field8 = field8;
    }

    public String getField8(){
        return field8;
    }

    public void setField6(String field6){
        this.field6 = field6;
    }

    public String getField6(){
        return field6;
    }

    public void setField7(String field7){
        this.field7 = field7;
    }

    public String getField7(){
        return field7;
    }

    public void setIPAddress(String iPAddress){
        this.iPAddress = iPAddress;
    }

    public String getIPAddress(){
        return iPAddress;
    }

    public void setField1(String field1){
        this.field1 = field1;
    }

    public String getField1(){
        return field1;
    }


}
