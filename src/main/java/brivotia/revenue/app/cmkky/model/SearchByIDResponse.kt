/*
 * Holds one record of a search-by-ID result as Gson maps it from JSON, with each annotation
 * binding a property to the exact JSON key spelling it carries. Every property is nullable, so a
 * key that is missing or sent as JSON null leaves that property null rather than failing the
 * parse. Callers must null-check each field before use.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor, which Gson can
 * call. The Any? properties take whatever JSON type arrives, for example a Double for a number or
 * a map for an object.
 */
data class SearchByIDResponse(
    @SerializedName("Applicant_ID")
    val applicantID: Int? = null,
    @SerializedName("VerifyStatus")
    val verifyStatus: Boolean? = null,
    @SerializedName("Approver_UpdatedOn")
    val approverUpdatedOn: Any? = null,
    @SerializedName("PMKisan_ID")
    val pMKisanID: String? = null,
    @SerializedName("ConcernedPatwariMobileNo")
    val concernedPatwariMobileNo: String? = null,
    @SerializedName("SamagraFamilyID")
    val samagraFamilyID: Any? = null,
    @SerializedName("FullDetailLink")
    val fullDetailLink: String? = null,
    @SerializedName("IsRecommendedBy_Patwari")
    val isRecommendedByPatwari: Boolean? = null,
    @SerializedName("Forwarded_By")
    val forwardedBy: String? = null,
    @SerializedName("ConcernedPatwari")
    val concernedPatwari: String? = null,
    @SerializedName("Patwari_UpdatedOn")
    val patwariUpdatedOn: String? = null,
    @SerializedName("IsApproved")
    val isApproved: Boolean? = null,
    @SerializedName("VerificationOn")
    val verificationOn: String? = null,
    @SerializedName("UniqueReferenceNo")
    val uniqueReferenceNo: String? = null,
    @SerializedName("SamagraMemberID")
    val samagraMemberID: Any? = null,
    @SerializedName("VillageCode")
    val villageCode: Int? = null,
    @SerializedName("Verification_By")
    val verificationBy: String? = null,
    @SerializedName("FarmerMobile")
    val farmerMobile: String? = null,
    @SerializedName("Famer_Name_En")
    val famerNameEn: String? = null,
    @SerializedName("MappedWithUserHalka")
    val mappedWithUserHalka: String? = null,
    @SerializedName("District")
    val district: String? = null,
    @SerializedName("LandMappingDetails")
    val landMappingDetails: String? = null
)
