/*
 * Gson maps the JSON keys result, link_status and message onto these fields, and absent keys leave
 * them null.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

data class AadharAcLinkStatusRes(
    @SerializedName("result")
    val result: String? = null,
    @SerializedName("link_status")
    val linkStatus: String? = null,
    @SerializedName("message")
    val message: String? = null
)
