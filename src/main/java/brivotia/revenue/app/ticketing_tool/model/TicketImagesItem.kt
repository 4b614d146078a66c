/*
 * Carries one attachment string, which Gson reads from the attachment key; null when absent.
 */
package brivotia.revenue.app.ticketing_tool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TicketImagesItem(

	@field:SerializedName("attachment")
	val attachment: String? = null
):Serializable
