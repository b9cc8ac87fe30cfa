/*
 * Shows a drawable resource or hides the ImageView: null or 0 clears the image and sets GONE,
 * otherwise sets it and VISIBLE.
 */
package com.vk.core.view.ext

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

fun ImageView.setResOrGone(@DrawableRes resId: Int?) {
    when (resId) {
        null, 0 -> {
            setImageDrawable(null)
            visibility = View.GONE
        }

        else -> {
            setImageResource(resId)
            visibility = View.VISIBLE
        }
    }
}
