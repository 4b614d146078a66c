package brivotia.revenue.app.cmkky.model

/**
 * Wraps a nullable list of InsCountResponseItem, read from the JSON key insCountResponse.
 */
data class InsCountResponse(
    val insCountResponse: List<InsCountResponseItem>? = null
)
