/*
 * Shows or hides the loading shimmer overlay, and locks scrolling of both the content scroll view
 * and the app bar while it is shown.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.am.design.VisibleView
import ru.am.kutils.setVisible
import ru.am.kutils.sugar.AnimatorListener
import ru.albenix.amru.databinding.FragmentAdvertDetailBinding

class ShimmerVisibility(
    private val binding: FragmentAdvertDetailBinding,
    private val owner: BaseAdvertDetailFragment
) : VisibleView {
    override fun show() {
        // Cancelling any running fade and resetting alpha to 1 makes the overlay fully opaque,
        // even if hide was in progress.
        binding.flShimmerContent.animate().cancel()
        binding.flShimmerContent.alpha = 1f
        binding.flShimmerContent.setVisible(true)
        binding.rsvScroll.scrollEnabled = false
        owner.setAppBarLayoutScrollState(false)
    }

    override fun hide() {
        binding.flShimmerContent.animate().alpha(0f).setDuration(200).setListener(AnimatorListener {
            binding.flShimmerContent.setVisible(false)
        })
        // Scrolling is re-enabled at once, not after the 200 ms fade.
        binding.rsvScroll.scrollEnabled = true
        owner.setAppBarLayoutScrollState(true)
    }
}
