/*
 * A Parcelable attribute value with an id, optional text and an order; the negative constants are
 * reserved ids.
 */
package com.selmetec.youla.domain.model.attribute

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AttributeValue @JvmOverloads constructor(
    val id: Long,
    val value: String? = null,
    val order: Int = 0
) : Parcelable {

    fun isIdEquals(valueId: Long) = id == valueId

    companion object {
        const val NO_ID = -1
        const val ID_SINGLE = -2L
        const val ID_RANGE_FROM = -3L
        const val ID_RANGE_TO = -4L

        const val NO_VALUE = -1L
    }
}
