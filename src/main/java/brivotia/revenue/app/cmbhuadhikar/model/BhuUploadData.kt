/*
 * Holds TableItem2 entries; with no SerializedName, Gson uses the field name table as the key.
 */
package brivotia.revenue.app.cmbhuadhikar.model

data class BhuUploadData(
    val table: List<TableItem2?>? = null
)
