/*
 * Slides the comparison counter out while the detail screen scrolls down, and back in otherwise.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import androidx.core.widget.NestedScrollView
import ru.albenix.amru.databinding.FragmentAdvertDetailBinding

internal class ComparisonScrollListener(
    private val binding: FragmentAdvertDetailBinding
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only a positive vertical delta hides it; a zero delta, such as a horizontal-only change,
        // shows it.
        if (scrollY - oldScrollY > 0) {
            binding.ccvComparisonCount.slideOut()
        } else {
            binding.ccvComparisonCount.scrollSlideIn()
        }
    }
}
