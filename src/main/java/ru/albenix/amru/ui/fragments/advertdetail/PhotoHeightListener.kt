/*
 * Waits for a layout pass where the target has a nonzero size, then stores its height on the
 * owning fragment and unregisters itself.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import ru.albenix.amru.model.Advert

class PhotoHeightListener(
    private val target: View,
    private val owner: BaseAdvertDetailFragment,
    private val advert: Advert
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Zero-sized passes are skipped, so the listener stays registered until real measurements
        // exist.
        if (target.measuredWidth <= 0 || target.measuredHeight <= 0) return

        target.viewTreeObserver.removeOnGlobalLayoutListener(this)
        owner.containerForPhotoHeight = (target as FrameLayout).height
    }
}
