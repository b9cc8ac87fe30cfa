/*
 * Parcelable product attribute that exposes a slug, its values and a check for whether any values
 * exist.
 */
package com.selmetec.youla.models.product

import android.os.Parcelable

interface Attribute : Parcelable {
    val values: List<AttributeValue>
    val slug: String
    fun hasValues(): Boolean
}
