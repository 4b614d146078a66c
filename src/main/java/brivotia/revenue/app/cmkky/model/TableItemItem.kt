/*
 * Wraps one optional "result" string that Gson reads from JSON.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

data class TableItemItem(
    @SerializedName("result")
    val result: String? = null
)
