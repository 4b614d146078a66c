/*
 * Wraps the beneficiaryResponse JSON array, and both the list and any item in it may be null.
 */
package brivotia.revenue.app.cmkky.model

import com.google.gson.annotations.SerializedName

data class BeneficiaryResponse(

	@field:SerializedName("beneficiaryResponse")
	var beneficiaryResponse: List<BeneficiaryResponseItem?>? = null
)
