/*
 * Carries one installment's counts and date range for an area; every field is nullable and
 * defaults to null, so any key may be missing.
 */
package brivotia.revenue.app.cmkky.model

data class InsCountResponseItem(
	val Financial_Year: String? = null,

	val installmentNumber: Int? = null,

	val StartDate: String? = null,

	val TotalBeneficiary: Int? = null,

	val installmentID: Int? = null,

	val IsActive: Boolean? = null,

	val totalPending: Int? = null,

	val bhuCode: Int? = null,

	val EndDate: String? = null,

	val TotalTarget: Int? = null,

	val totalVerified: Int? = null,

	val TotalInEligible: Int? = null
)
