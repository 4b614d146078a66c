/*
 * Gson wrapper whose JSON "Table" array becomes a mutable list of TableItem_A.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class ApplicantPGResponse(

	@field:SerializedName("Table")
	var table : ArrayList<TableItem_A>? = null
)
