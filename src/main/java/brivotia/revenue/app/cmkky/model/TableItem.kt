/*
 * Holds one record as Gson reads it from JSON: each @SerializedName key fills the matching Kotlin
 * property, and a key that is absent or null leaves that property null. Implementing Serializable
 * lets a whole record pass through Java serialization as one object.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All 23 parameters have defaults, so Kotlin also emits a no-argument constructor that Gson can
 * call. The two Any? fields accept whatever JSON shape arrives, such as a string, a number or a
 * nested object. Data-class equality compares all 23 fields.
 */
data class TableItem(
    @SerializedName("Applicant_ID")
    var applicantID: Int? = null,
    @SerializedName("VerifyStatus")
    var verifyStatus: Boolean? = null,
    @SerializedName("Approver_UpdatedOn")
    var approverUpdatedOn: Any? = null,
    @SerializedName("IsForwardedBy_Tehsildar")
    var isForwardedByTehsildar: Boolean? = null,
    @SerializedName("IsRecommendedBy_Patwari")
    var isRecommendedByPatwari: Boolean? = null,
    @SerializedName("Forwarded_By")
    var forwardedBy: String? = null,
    @SerializedName("Latitude")
    var latitude: Double? = null,
    @SerializedName("Longitude")
    var longitude: Double? = null,
    @SerializedName("Patwari_UpdatedOn")
    var patwariUpdatedOn: String? = null,
    @SerializedName("IsSanctionOrderCreated")
    var isSanctionOrderCreated: Boolean? = null,
    @SerializedName("IsApproved")
    var isApproved: Boolean? = null,
    @SerializedName("Installment_ID")
    var installmentID: Int? = null,
    @SerializedName("Farmer_Photo")
    var farmerPhoto: String? = null,
    @SerializedName("VerificationOn")
    var verificationOn: String? = null,
    @SerializedName("Tehsildar_UpdatedOn")
    var tehsildarUpdatedOn: String? = null,
    @SerializedName("VillageCode")
    var villageCode: Int? = null,
    @SerializedName("Verification_By")
    var verificationBy: String? = null,
    @SerializedName("FarmerMobile")
    var farmerMobile: String? = null,
    @SerializedName("Verification_ID")
    var verificationID: Int? = null,
    @SerializedName("Farmer_Photo_server")
    var farmerPhotoServer: Any? = null,
    @SerializedName("InstallmentNo")
    var installmentNo: Int? = null,
    @SerializedName("Financial_Year")
    var financialYear: String? = null,
    @SerializedName("extraParam")
    var extraParam: String? = null
):Serializable
