/*
 * Wraps the installment rows; the list itself may be null.
 */
package brivotia.revenue.app.cmkky.model

data class InstallmentListResponse(

	val installmentList: List<InstallmentListItem>? = null
)
