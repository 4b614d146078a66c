/*
 * A Gson-bound record of a tehsil row that mixes three String fields with three Object fields. The
 * runtime type of each Object field follows its JSON value. The accessors store and return values
 * as given, with no validation or conversion.
 */
package brivotia.revenue.app.retrofit.responses.tehsil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tehsil {

    /**
     * String fields take a JSON number as its text, so a code sent as 12 reads back as "12". The
     * Object fields below behave differently.
     */
    @Expose
    @SerializedName("TehCode")
    private String tehCode;
    @Expose
    @SerializedName("TehName_E")
    private String tehNameE;
    @Expose
    @SerializedName("TehName_H")
    private String tehNameH;
    /**
     * Because the type is Object, Gson picks the Java type from the JSON token. A number becomes a
     * Double, so a code of 12 comes back as 12.0, and printing it directly shows the decimal.
     */
    @Expose
    @SerializedName("DistCode")
    private Object distCode;
    @Expose
    @SerializedName("DistTehCode")
    private Object distTehCode;
    @Expose
    @SerializedName("DistName_H")
    private Object distNameH;

    /**
     * 
     * @return
     *     The distCode
     */
    public Object getDistCode() {
        return distCode;
    }

    /**
     * 
     * @param distCode
     *     The DistCode
     */
    public void setDistCode(Object distCode) {
        this.distCode = distCode;
    }

    public String getTehCode() {
        return tehCode;
    }

    public void setTehCode(String tehCode) {
        this.tehCode = tehCode;
    }

    /**
     * 
     * @return
     *     The tehNameE
     */
    public String getTehNameE() {
        return tehNameE;
    }

    /**
     * 
     * @param tehNameE
     *     The TehName_E
     */
    public void setTehNameE(String tehNameE) {
        this.tehNameE = tehNameE;
    }

    /**
     * 
     * @return
     *     The tehNameH
     */
    public String getTehNameH() {
        return tehNameH;
    }

    /**
     * 
     * @param tehNameH
     *     The TehName_H
     */
    public void setTehNameH(String tehNameH) {
        this.tehNameH = tehNameH;
    }

    /**
     * 
     * @return
     *     The distTehCode
     */
    public Object getDistTehCode() {
        return distTehCode;
    }

    /**
     * 
     * @param distTehCode
     *     The DistTehCode
     */
    public void setDistTehCode(Object distTehCode) {
        this.distTehCode = distTehCode;
    }

    /**
     * 
     * @return
     *     The distNameH
     */
    public Object getDistNameH() {
        return distNameH;
    }

    /**
     * 
     * @param distNameH
     *     The DistName_H
     */
    public void setDistNameH(Object distNameH) {
        this.distNameH = distNameH;
    }

}
