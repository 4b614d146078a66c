/*
 * Gson fills table from the JSON key "Table", and it stays null when that key is absent.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

data class InstallmentTargetResponse(

	@SerializedName("Table")
	var table: List<TableItem>? = null
)
