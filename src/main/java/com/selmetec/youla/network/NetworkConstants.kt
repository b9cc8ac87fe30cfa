package com.selmetec.youla.network

import com.selmetec.youla.network.exceptions.ServerDetailException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/**
 * Constants of the app's REST requests.
 */
object NetworkConstants {

    /**
     * Body type of every JSON request.
     */
    @JvmField
    val MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

    object ResponseCodes {
        /**
         * The server refuses the session: the account is logged out (as the GraphQL interceptor does).
         */
        const val LOGOUT = 403

        /**
         * A payment whose price changed since the screen showed it.
         */
        const val PRICE_CHANGED = 417

        /**
         * Not enough bonuses for the express sale.
         */
        const val NOT_ENOUGH_BONUS = 402

        @JvmStatic
        fun isLogoutCode(code: Int): Boolean = code == LOGOUT

        @JvmStatic
        fun isNotEnoughBonus(code: Int?): Boolean = code == NOT_ENOUGH_BONUS

        @JvmStatic
        fun isPriceChangedError(throwable: Throwable): Boolean =
            throwable is ServerDetailException && throwable.statusCode == PRICE_CHANGED
    }

    /**
     * The app's OAuth client credentials for the token requests. They are not in the tree, so
     * they stay empty here; the token endpoint of the server in use decides what it accepts.
     */
    object OAuth {
        @JvmField
        val CI_PARAM: ByteArray = ByteArray(0)

        @JvmField
        val CS_PARAM: ByteArray = ByteArray(0)
    }

    object AnalyticsParamsArrays {
        /**
         * The order fields every order analytics event carries (see toAJson).
         */
        @JvmField
        val ORDER_BASE: Array<String> =
            arrayOf("order_id", "product_id", "price", "discount", "price_after_discount", "is_discount_activated")
    }
}
