/*
 * Parcelable action with mutable analytics; an id of zero marks the default action.
 */
package com.selmetec.youla.base.action.api.model.base

import android.os.Parcelable

interface Action : Parcelable {
    var analytics: String?

    val id: Int
    fun isDefault() = id == 0
}
