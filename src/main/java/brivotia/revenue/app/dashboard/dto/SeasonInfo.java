/*
 * Carries one season's settings as strings: names with _e and _h suffixes, a year, a start date,
 * several last dates and a geotagging distance. Every field starts as an empty string, so a getter
 * returns "" rather than null until a setter or a mapper writes null. No field carries
 * @SerializedName, so a name-based mapper such as Gson would match keys to these exact field
 * names, including case.
 */
package brivotia.revenue.app.dashboard.dto;

public class SeasonInfo {

    String farmerdeclarationlastdate="";
    /**
     * The distance is kept as text, not a number, so a caller that needs a number must parse it
     * and handle the empty default, which Integer.parseInt rejects with NumberFormatException.
     */
    String geotaggingdistanceinmtrs="";
    String landrecordfinalizingdate="";
    String patwarifieldverificationlastdate="";
    String seasonname_e="";
    String seasonname_h="";

    public String getSeasonstartdate() {
        return seasonstartdate;
    }

    public void setSeasonstartdate(String seasonstartdate) {
        this.seasonstartdate = seasonstartdate;
    }

    /**
     * Declared between its accessors, like seasonyear below; where a field sits in the class has
     * no effect on behaviour or on name-based mapping.
     */
    String seasonstartdate="";

    public String getSeasonyear() {
        return seasonyear;
    }

    public void setSeasonyear(String seasonyear) {
        this.seasonyear = seasonyear;
    }

    String seasonyear="";
    /**
     * The capital D is part of the field name, so under name-based mapping a key spelled with a
     * lowercase d would not fill this field.
     */
    String tehsildardecisionlastDate="";

    public String getFarmerdeclarationlastdate() {
        return farmerdeclarationlastdate;
    }

    public void setFarmerdeclarationlastdate(String farmerdeclarationlastdate) {
        this.farmerdeclarationlastdate = farmerdeclarationlastdate;
    }

    public String getGeotaggingdistanceinmtrs() {
        return geotaggingdistanceinmtrs;
    }

    public void setGeotaggingdistanceinmtrs(String geotaggingdistanceinmtrs) {
        this.geotaggingdistanceinmtrs = geotaggingdistanceinmtrs;
    }

    public String getLandrecordfinalizingdate() {
        return landrecordfinalizingdate;
    }

    public void setLandrecordfinalizingdate(String landrecordfinalizingdate) {
        this.landrecordfinalizingdate = landrecordfinalizingdate;
    }

    public String getPatwarifieldverificationlastdate() {
        return patwarifieldverificationlastdate;
    }

    public void setPatwarifieldverificationlastdate(String patwarifieldverificationlastdate) {
        this.patwarifieldverificationlastdate = patwarifieldverificationlastdate;
    }

    public String getSeasonname_e() {
        return seasonname_e;
    }

    public void setSeasonname_e(String seasonname_e) {
        this.seasonname_e = seasonname_e;
    }

    public String getSeasonname_h() {
        return seasonname_h;
    }

    public void setSeasonname_h(String seasonname_h) {
        this.seasonname_h = seasonname_h;
    }


    public String getTehsildardecisionlastDate() {
        return tehsildardecisionlastDate;
    }

    public void setTehsildardecisionlastDate(String tehsildardecisionlastDate) {
        this.tehsildardecisionlastDate = tehsildardecisionlastDate;
    }
}
