/*
 * Pairs nullable ticket and user data, with no @SerializedName keys and no Serializable.
 */
package brivotia.revenue.app.ticketing_tool.model

data class Result4(
    val ticketData: TicketData? = null,
    val userData: UserData? = null
)
