/*
 * Mirrors the details reply's result, message and status envelope, with result typed Result2
 * instead.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketListResponse(

	@field:SerializedName("result")
	val result: Result2? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Int? = null
):Serializable
