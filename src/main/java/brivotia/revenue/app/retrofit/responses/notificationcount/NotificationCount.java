/*
 * Holds two counts that Gson reads from the JSON keys KisanGirdavari and KisanSwaghoshnaSatyapan,
 * exposed through plain accessors.
 */
package brivotia.revenue.app.retrofit.responses.notificationcount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCount {

    @SerializedName("KisanGirdavari")
    @Expose
    private Integer kisanGirdavari;
    @SerializedName("KisanSwaghoshnaSatyapan")
    @Expose
    private Integer kisanSwaghoshnaSatyapan;

    /**
     * Returns the boxed Integer, which is null when the key was absent; unboxing that null into an
     * int throws NullPointerException.
     */
    public Integer getKisanGirdavari() {
        return kisanGirdavari;
    }

    public void setKisanGirdavari(Integer kisanGirdavari) {
        this.kisanGirdavari = kisanGirdavari;
    }

    public Integer getKisanSwaghoshnaSatyapan() {
        return kisanSwaghoshnaSatyapan;
    }

    public void setKisanSwaghoshnaSatyapan(Integer kisanSwaghoshnaSatyapan) {
        this.kisanSwaghoshnaSatyapan = kisanSwaghoshnaSatyapan;
    }

}
