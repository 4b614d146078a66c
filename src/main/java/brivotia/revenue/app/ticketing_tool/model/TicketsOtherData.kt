/*
 * Holds help-topic and sub-topic ids and names read by Gson; keys absent from the JSON stay null.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each fieldData entry is Any?, holding whatever Gson builds for its JSON element.
 */
data class TicketsOtherData(
    @SerializedName("subHelptopicId")
    val subHelptopicId: String? = null,
    @SerializedName("helptopicId")
    val helptopicId: String? = null,
    @SerializedName("fieldData")
    val fieldData: List<Any?>? = null,
    @SerializedName("helptopicName")
    val helptopicName: String? = null,
    @SerializedName("subHelptopicName")
    val subHelptopicName: String? = null
) : Serializable
