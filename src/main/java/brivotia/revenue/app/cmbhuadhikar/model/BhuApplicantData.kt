/*
 * Gson wrapper for two arrays: "Table" as TableItem rows and "Table1" as Table1Item rows.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class BhuApplicantData(

	@field:SerializedName("Table")
	var table: ArrayList<TableItem>? = null,

	@field:SerializedName("Table1")
	var table1: ArrayList<Table1Item>? = null
)
