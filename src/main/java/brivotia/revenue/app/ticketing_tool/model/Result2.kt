/*
 * Carries a list of ticket rows plus totalRec, which the payload gives as a string rather than a
 * number.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Result2(
    @SerializedName("TicketsData")
    val ticketsData: List<TicketsDataItem>? = null,

    @SerializedName("totalRec")
    val totalRec: String? = null
) : Serializable
