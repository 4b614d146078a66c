/*
 * Holds one beneficiary's record as Gson decodes it from JSON. Each @SerializedName key, such as
 * "Basra_No" or "LGD_Code", maps onto a camelCase property, and the nested "landinfo" array fills
 * a list of LandinfoItem.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves null. The
 * message field is typed Any? so Gson can fill it from a string, number, object or array.
 */
data class CMkisanUpdatelocation(
    @SerializedName("VerificationStatus")
    val verificationStatus: String? = null,
    @SerializedName("Village")
    val village: String? = null,
    @SerializedName("Basra_No")
    val basraNo: String? = null,
    @SerializedName("BeneficiaryName")
    val beneficiaryName: String? = null,
    @SerializedName("Tehsil")
    val tehsil: String? = null,
    @SerializedName("message")
    val message: Any? = null,
    @SerializedName("Halka")
    val halka: String? = null,
    @SerializedName("ActiveStatus")
    val activeStatus: String? = null,
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("DeactiveReason")
    val deactiveReason: String? = null,
    @SerializedName("VerificationOn")
    val verificationOn: String? = null,
    @SerializedName("landinfo")
    val landinfo: ArrayList<LandinfoItem>? = null,
    @SerializedName("LGD_Code")
    val lGDCode: String? = null,
    @SerializedName("District")
    val district: String? = null,
    @SerializedName("VerificationBy")
    val verificationBy: String? = null,
    @SerializedName("PMKisanID")
    val pmKisanID: String? = null
)
