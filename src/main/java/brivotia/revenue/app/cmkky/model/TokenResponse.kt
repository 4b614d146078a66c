/*
 * Holds an optional list of token entries, where each entry may itself be null.
 */
package brivotia.revenue.app.cmkky.model

data class TokenResponse(

	val tokenResponse: List<TokenResponseItem?>? = null
)
