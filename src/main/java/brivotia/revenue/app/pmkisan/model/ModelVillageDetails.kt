/*
 * Gson-mapped response wrapper holding a message, a status string and the nested dashboard data
 * object.
 */
package brivotia.revenue.app.pmkisan.model

import com.google.gson.annotations.SerializedName

data class ModelVillageDetails (
    @SerializedName("ResponseMessage")
    var ResponseMessage: String,

    @SerializedName("Status")
    var Status: String,

    @SerializedName("pmKisanDashboardData")
    var pmKisanDashboardData: PmKisanDashboardData
)
