/*
 * Gson model for pending and total application counts; being Serializable, it supports Java
 * serialization.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TableItem(
    @SerializedName("pendingapplication")
    var pendingapplication: Int? = null,
    @SerializedName("totalapplication")
    var totalapplication: Int? = null
):Serializable {
}
