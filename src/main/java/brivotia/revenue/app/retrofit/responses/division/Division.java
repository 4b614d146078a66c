/*
 * Holds one division row that Gson fills from a JSON object with the keys DivisionCode,
 * DivisionName_E and DivisionName_H; each value is kept as a string behind a plain getter and
 * setter.
 */
package brivotia.revenue.app.retrofit.responses.division;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Division {
    @SerializedName("DivisionCode")
    @Expose
    private String divisionCode;
    @SerializedName("DivisionName_E")
    @Expose
    private String divisionNameE;

    @SerializedName("DivisionName_H")
    @Expose
    private String divisionNameH;


    public String getDivisionCode() {
        return divisionCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public String getDivisionNameH() {
        return divisionNameH;
    }

    public void setDivisionNameH(String divisionNameH) {
        this.divisionNameH = divisionNameH;
    }

    public String getDivisionNameE() {
        return divisionNameE;
    }

    public void setDivisionNameE(String divisionNameE) {
        this.divisionNameE = divisionNameE;
    }

}
