/*
 * Wraps the TableItem list that Gson reads from a reply, which stays null when the key is missing.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

data class UploadResponse(

	@field:SerializedName("TableItem")
	val tableItem: List<TableItemItem>? = null
)
