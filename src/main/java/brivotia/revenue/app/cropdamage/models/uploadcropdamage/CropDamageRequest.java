/*
 * Top-level body for a crop damage upload: three plain String fields plus one nested Lossinfo
 * object that holds the loss header, crop rows and farmer rows. Gson serializes all of them under
 * the keys given in @SerializedName.
 */
package brivotia.revenue.app.cropdamage.models.uploadcropdamage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CropDamageRequest {

    @SerializedName("udeviceinfo")
    @Expose
    private String udeviceinfo;
    @SerializedName("uadmininfo")
    @Expose
    private String uadmininfo;
    @SerializedName("seasoninfo")
    @Expose
    private String seasoninfo;
    /**
     * The key is "Lossinfo" with a capital L while the other three keys are all lowercase; Gson
     * needs the spelling to match exactly.
     */
    @SerializedName("Lossinfo")
    @Expose
    private Lossinfo lossinfo;

    public String getUdeviceinfo() {
        return udeviceinfo;
    }

    public void setUdeviceinfo(String udeviceinfo) {
        this.udeviceinfo = udeviceinfo;
    }

    public String getUadmininfo() {
        return uadmininfo;
    }

    public void setUadmininfo(String uadmininfo) {
        this.uadmininfo = uadmininfo;
    }

    public String getSeasoninfo() {
        return seasoninfo;
    }

    public void setSeasoninfo(String seasoninfo) {
        this.seasoninfo = seasoninfo;
    }

    public Lossinfo getLossinfo() {
        return lossinfo;
    }

    public void setLossinfo(Lossinfo lossinfo) {
        this.lossinfo = lossinfo;
    }
}
