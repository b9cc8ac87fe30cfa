/*
 * Common Parcelable contract for actions; an id of zero marks the default action.
 */
package com.selmetec.youla.actions

import android.os.Parcelable

interface Action : Parcelable {

    var analytics: String?

    val id: Int

    val isDefault: Boolean
        get() = id == 0
}
