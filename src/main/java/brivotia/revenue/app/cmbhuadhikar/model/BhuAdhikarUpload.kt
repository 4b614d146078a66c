/*
 * Gson wrapper mapping the JSON "Table" array to nullable TableItems entries.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class BhuAdhikarUpload(

	@field:SerializedName("Table")
	val table: List<TableItems?>? = null
)
