/*
 * Creates RecyclerView divider decorations drawn in the amru_divider color at the
 * divider_thickness height. Both decoration factories install dividerDrawable.
 * emptyFirstDecoration also clears the item offset for the adapter's last position.
 */
package ru.am.components.utils

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import ru.am.components.R
import ru.am.kutils.getColorCompat

/**
 * [DividerItemDecoration] drawn with [dividerDrawable]
 */
fun dividerDecoration(context: Context, orientation: Int = DividerItemDecoration.VERTICAL): DividerItemDecoration {
    // setDrawable replaces the drawable that DividerItemDecoration would otherwise take from the
    // theme.
    val decoration = DividerItemDecoration(context, orientation)
    decoration.setDrawable(dividerDrawable(context))
    return decoration
}

/**
 * Offsets are cleared only for the last adapter position, and every other item keeps the normal
 * divider offset.
 */
fun emptyFirstDecoration(context: Context, orientation: Int = DividerItemDecoration.VERTICAL): DividerItemDecoration {
    val decoration = object : DividerItemDecoration(context, orientation) {

        // No divider after the last item
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // With a null adapter the count falls back to 0, so the target is -1. That is also the
            // NO_POSITION value that getChildAdapterPosition returns for views without an adapter
            // position, so those views get no offset either.
            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    decoration.setDrawable(dividerDrawable(context))
    return decoration
}

fun dividerDrawable(context: Context): ColorDrawable =  object : ColorDrawable(context.getColorCompat(R.color.amru_divider)) {
        override fun getIntrinsicHeight(): Int {
            // DividerItemDecoration sizes the divider from the intrinsic height, and a plain
            // ColorDrawable reports -1. Overriding it gives the divider_thickness pixel offset
            // instead.
            return context.resources.getDimensionPixelOffset(R.dimen.divider_thickness)
        }
    }
