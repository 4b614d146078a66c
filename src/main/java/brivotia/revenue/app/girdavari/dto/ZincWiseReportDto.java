/*
 * Holds one report row of crop name, type, sowing method and variety, with irrigated and
 * non-irrigated totals, set and read through plain accessors.
 */
package brivotia.revenue.app.girdavari.dto;

public class ZincWiseReportDto {

    /**
     * The totals are Strings, so summing rows needs parsing that fails on null or non-numeric
     * text. The fields are package-private and carry no JSON annotations, so any name-based
     * mapping uses these exact names.
     */
    String cropname,croptype,sowingmethod,veriety,totalirrigated,totalnonirrigated;

    public String getCroptype() {
        return croptype;
    }

    public void setCroptype(String croptype) {
        this.croptype = croptype;
    }

    public String getCropname() {
        return cropname;
    }

    public void setCropname(String cropname) {
        this.cropname = cropname;
    }

    public String getSowingmethod() {
        return sowingmethod;
    }

    public void setSowingmethod(String sowingmethod) {
        this.sowingmethod = sowingmethod;
    }

    public String getVeriety() {
        return veriety;
    }

    public void setVeriety(String veriety) {
        this.veriety = veriety;
    }

    public String getTotalnonirrigated() {
        return totalnonirrigated;
    }

    public void setTotalnonirrigated(String totalnonirrigated) {
        this.totalnonirrigated = totalnonirrigated;
    }

    public String getTotalirrigated() {
        return totalirrigated;
    }

    public void setTotalirrigated(String totalirrigated) {
        this.totalirrigated = totalirrigated;
    }

}
