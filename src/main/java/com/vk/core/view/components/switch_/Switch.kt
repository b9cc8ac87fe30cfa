/*
 * Supplies sizing, drawables and tint lists for a switch widget. Thumb and track drawables come
 * back exactly as passed in, and the tint lists come from View extension functions. Only the track
 * decoration is loaded from a drawable resource.
 */
package com.vk.core.view.components.switch_

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.vk.core.util.dp
import com.vk.core.view.components.R
import com.vk.core.view.ext.switchThumbColorStateList
import com.vk.core.view.ext.switchTrackDecorationColorStateList
import com.vk.core.view.ext.switchTrackColorStateList

object Switch {

    /**
     * 52 dp converted to pixels through the dp extension.
     */
    fun minimumWidth(): Int {
        return 52.dp
    }

    fun thumbDrawable(context: Context, defaultDrawable: Drawable?): Drawable? {
        return defaultDrawable
    }

    fun thumbTintList(view: View): ColorStateList {
        return view.switchThumbColorStateList()
    }

    fun trackDecorationDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, R.drawable.ds_internal_switch_track_decoration)
    }

    /**
     * Nullable, unlike the thumb and track tint lists.
     */
    fun trackDecorationTintList(view: View): ColorStateList? {
        return view.switchTrackDecorationColorStateList()
    }

    fun trackDrawable(context: Context, defaultDrawable: Drawable?): Drawable? {
        return defaultDrawable
    }

    fun trackTintList(view: View): ColorStateList {
        return view.switchTrackColorStateList()
    }
}
