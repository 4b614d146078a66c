/*
 * Bundles the string values for one upload: an image path, several data blocks held as text, a
 * request info value and a rejection flag. Every field except imagepath starts as an empty string,
 * so those getters return "" until something sets them; imagepath starts null.
 */
package brivotia.revenue.app.dashboard.dto;

public class UploadDataDto {
    /**
     * This field lacks the empty-string default the other fields have, so code that reads it must
     * handle null.
     */
    String imagepath;
    String giradmindata="";
    String udeviceinfo="";
    String seasoninfo="";
    String uadmininfo="";
    String girtrandata="";
    String RequestInfo="";
    /**
     * The rejection state is text, not a boolean, so checks on it must be string comparisons, and
     * the empty default is what a reader sees when nothing has set it.
     */
    String Is_rejected="";

    public String getIs_rejected() {
        return Is_rejected;
    }

    public void setIs_rejected(String is_rejected) {
        Is_rejected = is_rejected;
    }

    public String getRequestInfo() {
        return RequestInfo;
    }

    public void setRequestInfo(String requestInfo) {
        RequestInfo = requestInfo;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getGiradmindata() {
        return giradmindata;
    }

    public void setGiradmindata(String giradmindata) {
        this.giradmindata = giradmindata;
    }

    public String getUdeviceinfo() {
        return udeviceinfo;
    }

    public void setUdeviceinfo(String udeviceinfo) {
        this.udeviceinfo = udeviceinfo;
    }

    public String getSeasoninfo() {
        return seasoninfo;
    }

    public void setSeasoninfo(String seasoninfo) {
        this.seasoninfo = seasoninfo;
    }

    public String getUadmininfo() {
        return uadmininfo;
    }

    public void setUadmininfo(String uadmininfo) {
        this.uadmininfo = uadmininfo;
    }

    public String getGirtrandata() {
        return girtrandata;
    }

    public void setGirtrandata(String girtrandata) {
        this.girtrandata = girtrandata;
    }
}
