/*
 * Holds one record parsed by Gson from a JSON response. Each field is filled from the JSON key
 * named in its @SerializedName, and the getters and setters only read and write those fields, with
 * no checks or conversion. Fields typed Object take whatever shape Gson gives the JSON value, so a
 * caller must check the runtime type before casting. The three circle fields are plain strings.
 */
package brivotia.revenue.app.retrofit.responses.ri;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ri {

    /**
     * Declared as Object, so Gson's default mapping applies: a JSON number arrives as a Double (a
     * value of 5 becomes 5.0), a string as a String and a JSON object as a map. A missing key or a
     * JSON null leaves the field null.
     */
    @Expose
    @SerializedName("DisTehRICode")
    private Object disTehRICode;
    @Expose
    @SerializedName("DistName_H")
    private Object distNameH;
    @Expose
    @SerializedName("TehName_H")
    private Object tehNameH;
    @Expose
    @SerializedName("DistCode")
    private Object distCode;
    @Expose
    @SerializedName("TehCode")
    private Object tehCode;
    /**
     * Gson's string adapter reads a JSON number into this String field as its text, so 12 becomes
     * "12". A missing key leaves the field null.
     */
    @Expose
    @SerializedName("RICircleCode")
    private String rICircleCode;
    @Expose
    @SerializedName("RICircleName_E")
    private String rICircleNameE;
    @Expose
    @SerializedName("RICircleName_H")
    private String rICircleNameH;
    @Expose
    @SerializedName("DistTehCode")
    private Object distTehCode;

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

    /**
     * 
     * @return
     *     The tehCode
     */
    public Object getTehCode() {
        return tehCode;
    }

    /**
     * 
     * @param tehCode
     *     The TehCode
     */
    public void setTehCode(Object tehCode) {
        this.tehCode = tehCode;
    }

    /**
     * 
     * @return
     *     The rICircleCode
     */
    public String getRICircleCode() {
        return rICircleCode;
    }

    /**
     * 
     * @param rICircleCode
     *     The RICircleCode
     */
    public void setRICircleCode(String rICircleCode) {
        this.rICircleCode = rICircleCode;
    }

    /**
     * 
     * @return
     *     The rICircleNameE
     */
    public String getRICircleNameE() {
        return rICircleNameE;
    }

    /**
     * 
     * @param rICircleNameE
     *     The RICircleName_E
     */
    public void setRICircleNameE(String rICircleNameE) {
        this.rICircleNameE = rICircleNameE;
    }

    /**
     * 
     * @return
     *     The rICircleNameH
     */
    public String getRICircleNameH() {
        return rICircleNameH;
    }

    /**
     * 
     * @param rICircleNameH
     *     The RICircleName_H
     */
    public void setRICircleNameH(String rICircleNameH) {
        this.rICircleNameH = rICircleNameH;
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
     * Returns the stored reference as Gson produced it. A caller that needs a number or text must
     * check and cast it, since the runtime type follows the JSON token.
     */
    public Object getDisTehRICode() {
        return disTehRICode;
    }

    public void setDisTehRICode(Object disTehRICode) {
        this.disTehRICode = disTehRICode;
    }

    public Object getDistNameH() {
        return distNameH;
    }

    public void setDistNameH(Object distNameH) {
        this.distNameH = distNameH;
    }

    public Object getTehNameH() {
        return tehNameH;
    }

    public void setTehNameH(Object tehNameH) {
        this.tehNameH = tehNameH;
    }

}
