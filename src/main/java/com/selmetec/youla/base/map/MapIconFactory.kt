/*
 * Turns a parcelable presentation model into a view, or null.
 */
package com.selmetec.youla.base.map

import android.os.Parcelable
import android.view.View

interface MapIconFactory {
    fun get(presModel: Parcelable) : View?
}
