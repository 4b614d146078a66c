/*
 * Holds one designation tied to an office type: boxed integer IDs, an English name and a Hindi
 * name. Getters and setters let code build it as well as Gson.
 */
package brivotia.revenue.app.retrofit.responses.designation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Designation {

    /**
     * Boxed Integer, so an absent or null key leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    @SerializedName("DesignationID")
    @Expose
    private Integer designationID;
    @SerializedName("OfficeTypeID")
    @Expose
    private Integer officeTypeID;
    @SerializedName("DesignationNameEnglish")
    @Expose
    private String designationNameEnglish;
    /**
     * Declared as Object, so a JSON string arrives as a String but other JSON shapes arrive as
     * Gson's generic types. Callers need a cast or toString.
     */
    @SerializedName("DesignationNameHindi")
    @Expose
    private Object designationNameHindi;

    public Integer getDesignationID() {
        return designationID;
    }

    public void setDesignationID(Integer designationID) {
        this.designationID = designationID;
    }

    public Integer getOfficeTypeID() {
        return officeTypeID;
    }

    public void setOfficeTypeID(Integer officeTypeID) {
        this.officeTypeID = officeTypeID;
    }

    public String getDesignationNameEnglish() {
        return designationNameEnglish;
    }

    public void setDesignationNameEnglish(String designationNameEnglish) {
        this.designationNameEnglish = designationNameEnglish;
    }

    public Object getDesignationNameHindi() {
        return designationNameHindi;
    }

    public void setDesignationNameHindi(Object designationNameHindi) {
        this.designationNameHindi = designationNameHindi;
    }


}
