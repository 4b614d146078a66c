/*
 * Holds one payment record that Gson reads from JSON. Each property is bound to its exact,
 * case-sensitive key through SerializedName, so Kotlin names can differ from keys such as
 * Bank_Name or StartDate.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Dates stay unparsed strings, and installmentNo is the only property read as a
 * number.
 */
data class SearchPaymentResponse(

    @SerializedName("responsedate")
    val responsedate: String? = null,

    @SerializedName("accno")
    val accno: String? = null,

    @SerializedName("BankReferenceNo")
    val bankReferenceNo: String? = null,

    @SerializedName("bhugtanaadesh")
    val bhugtanaadesh: String? = null,

    @SerializedName("EndDate")
    val endDate: String? = null,

    @SerializedName("Patwari_UpdatedOn")
    val patwariUpdatedOn: String? = null,

    @SerializedName("StartDate")
    val startDate: String? = null,

    @SerializedName("paymentmode")
    val paymentmode: String? = null,

    @SerializedName("Bank_Name")
    val bankName: String? = null,

    @SerializedName("FailureReason")
    val failureReason: String? = null,

    @SerializedName("Tehsildar_UpdatedOn")
    val tehsildarUpdatedOn: String? = null,

    @SerializedName("paymentstatus")
    val paymentstatus: String? = null,

    @SerializedName("InstallmentNo")
    val installmentNo: Int? = null,

    @SerializedName("Financial_Year")
    val financialYear: String? = null
)
