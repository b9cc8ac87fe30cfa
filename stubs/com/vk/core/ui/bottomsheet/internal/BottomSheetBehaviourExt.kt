// Stand-in for the maker's core UI bottom sheet behaviour (com.vk.core.ui.bottomsheet.internal.BottomSheetBehaviourExt): Material's BottomSheetBehavior that can be locked against dragging.
package com.vk.core.ui.bottomsheet.internal

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetBehaviourExt<V : View> : BottomSheetBehavior<V>() {

    /** While locked, the user cannot drag the sheet; code can still change its state. */
    var isLocked: Boolean = false
        set(value) {
            field = value
            isDraggable = !value
        }

    companion object {
        /**
         * The behaviour of [view]: its own when it already has one, else a new one set on its
         * CoordinatorLayout params. A view outside a CoordinatorLayout gets a detached behaviour.
         */
        @JvmStatic
        fun <V : View> from(view: V): BottomSheetBehaviourExt<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
            @Suppress("UNCHECKED_CAST")
            (params?.behavior as? BottomSheetBehaviourExt<V>)?.let { return it }
            return BottomSheetBehaviourExt<V>().also { params?.behavior = it }
        }
    }
}
