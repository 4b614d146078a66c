/*
 * Holds one JSON totalcases count, which stays null when the key is absent.
 */
package brivotia.revenue.app.cmbhuadhikar.model

import com.google.gson.annotations.SerializedName

data class TableItem1(

	@SerializedName("totalcases")
	val totalcases: Int? = null
)
