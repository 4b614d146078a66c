package brivotia.revenue.app.ticketing_tool.model

/**
 * Immutable reply carrying a Result4 payload, message and status, each defaulting to null.
 */
data class CreateResponse(
    val result: Result4? = null,
    val message: String? = null,
    val status: Int? = null
)
