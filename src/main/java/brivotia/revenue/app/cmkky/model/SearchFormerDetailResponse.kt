/*
 * Holds one record parsed from JSON by Gson, with each property tied to its exact JSON key through
 * @SerializedName, so the Kotlin names can differ from the key names.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so Kotlin generates a no-argument constructor
 * and any key missing from the JSON leaves its property null; callers must null-check each one.
 * The area is read as a Double and the two codes as Int, while all other fields, including account
 * and ID numbers, stay strings exactly as sent.
 */
data class SearchFormerDetailResponse(
    @SerializedName("MobileNo") val mobileNo: String? = null,
    @SerializedName("PMKisan_ID") val pMKisanID: String? = null,
    @SerializedName("Bank_Account_No") val bankAccountNo: String? = null,
    @SerializedName("BasraNumber") val basraNumber: String? = null,
    @SerializedName("VillName_H") val villNameH: String? = null,
    @SerializedName("dcreason") val dcreason: String? = null,
    @SerializedName("DistName_H") val distNameH: String? = null,
    @SerializedName("acdc") val acdc: String? = null,
    @SerializedName("dataavldate") val dataavldate: String? = null,
    @SerializedName("pmkisanupdateddate") val pmkisanupdateddate: String? = null,
    @SerializedName("TotalKhasraArea") val totalKhasraArea: Double? = null,
    @SerializedName("paymentmode") val paymentmode: String? = null,
    @SerializedName("Bank_IFSC_Code") val bankIFSCCode: String? = null,
    @SerializedName("KhasraNumbers") val khasraNumbers: String? = null,
    @SerializedName("Father_Name") val fatherName: String? = null,
    @SerializedName("UniqueReferenceNo") val uniqueReferenceNo: String? = null,
    @SerializedName("VillageCode") val villageCode: Int? = null,
    @SerializedName("Famer_Name_En") val famerNameEn: String? = null,
    @SerializedName("TehName_H") val tehNameH: String? = null,
    @SerializedName("DistrictCode") val districtCode: Int? = null
)
