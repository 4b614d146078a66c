/*
 * Same three nullable fields as TableItems, but with no SerializedName annotations.
 */
package brivotia.revenue.app.cmbhuadhikar.model

data class TableItem2(

	val mSG: String? = null,

	val prarupkhaId: Int? = null,

	val theResult: String? = null
)
