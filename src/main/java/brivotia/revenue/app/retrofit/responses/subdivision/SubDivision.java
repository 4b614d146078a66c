/*
 * A Gson-bound record of a sub-division row. Its three String fields are filled from the JSON keys
 * named in their @SerializedName annotations, and the accessors pass values through unchanged.
 */
package brivotia.revenue.app.retrofit.responses.subdivision;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubDivision {

    /**
     * Gson stores a JSON number here as its text. A key absent from the response leaves the field
     * null, so a caller needs a null check before display.
     */
    @Expose
    @SerializedName("SubDivisionCode")
    private String subDivisionCode;
    @Expose
    @SerializedName("SubDivisionName_H")
    private String subDivisionNameH;
    /**
     * The _H and _E keys are read into separate fields, so either name variant can be null while
     * the other is set.
     */
    @Expose
    @SerializedName("SubDivisionName_E")
    private String subDivisionNameE;

    /**
     * 
     * @return
     *     The subDivisionCode
     */
    public String getSubDivisionCode() {
        return subDivisionCode;
    }

    /**
     * 
     * @param subDivisionCode
     *     The SubDivisionCode
     */
    public void setSubDivisionCode(String subDivisionCode) {
        this.subDivisionCode = subDivisionCode;
    }

    /**
     * 
     * @return
     *     The SubDivisionNameH
     */
    public String getSubDivisionNameH() {
        return subDivisionNameH;
    }

    /**
     * 
     * @param subDivisionNameH
     *     The SubDivisionName_H
     */
    public void setSubDivisionNameH( String subDivisionNameH) {
        this.subDivisionNameH = subDivisionNameH;
    }

    /**
     * 
     * @return
     *     The subDivisionNameE
     */
    public String getSubDivisionNameE() {
        return subDivisionNameE;
    }

    /**
     * 
     * @param subDivisionNameE
     *     The SubDivisionName_E
     */
    public void setSubDivisionNameE(String subDivisionNameE) {
        this.subDivisionNameE = subDivisionNameE;
    }

}
