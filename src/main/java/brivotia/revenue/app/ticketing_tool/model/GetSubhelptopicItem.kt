/*
 * Holds one sub-help-topic entry, mapping the JSON keys "helptopic_name_e" and "helptopic_id" to
 * nullable strings.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetSubhelptopicItem(
    @SerializedName("helptopic_name_e")
    val helptopicNameE: String? = null,

    @SerializedName("helptopic_id")
    val helptopicId: String? = null
) : Serializable
