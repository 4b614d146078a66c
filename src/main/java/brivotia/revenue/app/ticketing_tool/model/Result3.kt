/*
 * Wraps the "getSubhelptopic" list of GetSubhelptopicItem entries, and the list itself may be
 * null.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Result3(
    @SerializedName("getSubhelptopic")
    val getSubhelptopic: List<GetSubhelptopicItem>? = null
) : Serializable
