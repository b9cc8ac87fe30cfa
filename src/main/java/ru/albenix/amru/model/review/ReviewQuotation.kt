/*
 * A quoted review fragment whose icon is a plus for type "+" and a minus for any other type, null
 * included.
 */
package ru.albenix.amru.model.review

import java.io.Serializable

import ru.albenix.amru.R

data class ReviewQuotation(
    var reviewId: String?,
    var type: String?, // "+" или "-"
    var name: String?,
    var content: String?,
    var date: String?,
) : Serializable {
    val iconRes: Int get() = when(type) {
        ReviewQuality.POSITIVE_QUALITY -> R.drawable.ic_plus
        else -> R.drawable.ic_minus
    }
}
