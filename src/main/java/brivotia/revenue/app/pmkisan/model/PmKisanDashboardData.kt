/*
 * Gson model for the dashboard payload nested inside ModelVillageDetails. Each JSON key maps to
 * the property of the same name through @SerializedName. Every field is a String, including the
 * totals, so callers must parse any numbers. Gson can still leave a field null when its key is
 * missing, despite the non-null types.
 */
package brivotia.revenue.app.pmkisan.model

import com.google.gson.annotations.SerializedName

data class PmKisanDashboardData (
    @SerializedName("XmlSend")
    var XmlSend: String,

    @SerializedName("extraParams1")
    var extraParams1: String,

    @SerializedName("extraParams2")
    var extraParams2: String,

    @SerializedName("extraParams3")
    var extraParams3: String,

    @SerializedName("familyCreated")
    var familyCreated: String,

    @SerializedName("generatedPmKisanId")
    var generatedPmKisanId: String,

    @SerializedName("landOwner")
    var landOwner: String,

    @SerializedName("pendingForSamagraVerification")
    var pendingForSamagraVerification: String,

    @SerializedName("profileUpdate")
    var profileUpdate: String,

    @SerializedName("samagraVerified")
    var samagraVerified: String,

    @SerializedName("totalEligible")
    var totalEligible: String,

    @SerializedName("totalInEligible")
    var totalInEligible: String
)
