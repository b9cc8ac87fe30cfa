/*
 * Image view helpers that hide the view for a -1 resource, tint the current image through the
 * view's tint list, or load a drawable, tint it and set it.
 */
@file:JvmName("ImageViewKt")

package com.selmetec.youla.base.utils.ktx

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

fun ImageView.setImageResourcesOrGone(@DrawableRes resId: Int) {
    // Only -1 hides the view. A valid id never restores visibility, so a view hidden earlier stays
    // gone.
    if (resId == -1) {
        visibility = View.GONE
        return
    }
    setImageResource(resId)
}

fun ImageView.setTintColor(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(
            ContextCompat.getColor(context, colorRes)
        )
    )
}

fun ImageView.setTintIcon(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    // If the drawable can't be loaded, the view is left unchanged.
    ContextCompat.getDrawable(context, drawableRes)?.let {
        // mutate() makes the tint apply to this drawable only, not to the state shared with other
        // drawables loaded from the same resource.
        val wrapped = DrawableCompat.wrap(it.mutate()).apply {
            DrawableCompat.setTint(this, ContextCompat.getColor(context, colorRes))
        }
        setImageDrawable(wrapped)
    }
}
