/*
 * Callable action that asks the filter fragment to move focus to the brand field.
 */
package ru.albenix.amru.ui.fragments.filtering

import ru.albenix.amru.databinding.FragmentSearchOptionsBinding

internal class FocusBrandAction(
    private val binding: FragmentSearchOptionsBinding,
    private val fragment: FilterFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.tryFocusOnView(binding.brandView)
    }
}
