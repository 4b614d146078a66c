/*
 * Carries a response holding one optional string, data, which is null when absent.
 */
package brivotia.revenue.app.cmkky.model

data class CommonRes(
    val data: String? = null
)
