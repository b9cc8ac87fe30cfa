/*
 * Contract for a Parcelable attribute with a slug, a value list and a hasValues check.
 */
package com.selmetec.youla.domain.model.attribute

import android.os.Parcelable

interface Attribute : Parcelable {
    val slug: String
    val values: List<AttributeValue>
    fun hasValues(): Boolean
}
