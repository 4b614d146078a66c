/*
 * Bundles a ticket's images, status list, main data and other data as nullable fields mapped from
 * JSON keys.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Images and statuses come as lists, while TicketsData and TicketsOtherData are single objects.
 */
data class Result1(
    @SerializedName("TicketImages")
    val ticketImages: List<TicketImagesItem>? = null,

    @SerializedName("TicketsStatusList")
    val ticketsStatusList: List<TicketsStatusListItem>? = null,

    @SerializedName("TicketsData")
    val ticketsData: TicketsData? = null,

    @SerializedName("TicketsOtherData")
    val ticketsOtherData: TicketsOtherData? = null
) : Serializable
