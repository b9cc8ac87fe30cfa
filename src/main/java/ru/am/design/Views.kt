/*
 * Factory helpers that return a TabLayout inflated from layout_tab and a full-width divider view
 * in the amru_divider color at divider_thickness height.
 */
@file:JvmName("Views")

package ru.am.design

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import ru.am.kutils.getColorCompat
import ru.am.kutils.inflate

/**
 * The cast throws ClassCastException if the root of layout_tab is not a TabLayout.
 */
fun tabLayout(context: Context): TabLayout = context.inflate(R.layout.layout_tab) as TabLayout

fun divider(context: Context): View {
    return View(context).apply {
        setBackgroundColor(context.getColorCompat(R.color.amru_divider))
        // getDimensionPixelSize rounds a nonzero size up to at least one pixel, unlike the pixel
        // offset used by dividerDrawable.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.divider_thickness))
    }
}
