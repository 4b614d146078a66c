/*
 * Describes one installment row with every value, counts included, held as a nullable String
 * defaulting to null, so callers must convert numbers themselves.
 */
package brivotia.revenue.app.cmkky.model

data class InstallmentListItem(

    val installmentNumber: String? = null,

    val installmentID: String? = null,

    val totalTarget: String? = null,

    val totalPending: String? = null,

    val verificationTimeline: String? = null,

    val bhuCode: String? = null,

    val extraParam: String? = null,

    val lastSyncRequest: String? = null,

    val totalVerified: String? = null
)
