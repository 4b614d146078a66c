/*
 * Wraps a ticket-details reply whose result, message and status Gson fills from the same-named
 * JSON keys, leaving absent ones null.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketDetailsResponse(

	@field:SerializedName("result")
	val result: Result1? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
):Serializable
