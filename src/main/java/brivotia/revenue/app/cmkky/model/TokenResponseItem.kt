/*
 * Carries a user ID, getregdata and token as optional strings that default to null.
 */
package brivotia.revenue.app.cmkky.model

data class TokenResponseItem(

    val userID: String? = null,

    val getregdata: String? = null,

    val token: String? = null
)
