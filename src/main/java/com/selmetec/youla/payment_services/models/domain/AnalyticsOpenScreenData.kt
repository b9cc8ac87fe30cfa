/*
 * Carries the data of a screen-open analytics event as a Parcelable and turns it into a JSON
 * string with snake_case keys. Every field is private, so toJson is the only way to read them. The
 * list position is not stored but passed on each call.
 */
package com.selmetec.youla.payment_services.models.domain

import android.os.Parcelable
import com.selmetec.youla.base.utils.ktx.putIfNonNull
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class AnalyticsOpenScreenData(
    private val promotionType: Int,
    private val promotionAlias: String,
    private val price: Long?,
    private val currentSize: Int?,
    private val currentUse: Int?,
    private val nextSize: Int?,
    private val isAutoRenewalEnabled: Boolean?,
    private val isAutoRenewalVisible: Boolean?
) : Parcelable {

    /**
     * returns data for send in event
     */
    fun toJson(position: Int): String =
        JSONObject().apply {
            put("promotion_type", promotionType)
            // position comes from the argument, so one instance can serve several positions;
            // toJson(0) and toJson(3) differ only in this key.
            put("position", position)
            put("promotion_alias", promotionAlias)
            // The six nullable fields go through putIfNonNull rather than put.
            putIfNonNull("price", price)
            putIfNonNull("current_size", currentSize)
            putIfNonNull("current_use", currentUse)
            putIfNonNull("next_size", nextSize)
            putIfNonNull("auto_renewal_is_enabled", isAutoRenewalEnabled)
            putIfNonNull("auto_renewal_is_visible", isAutoRenewalVisible)
        }.toString()
}
