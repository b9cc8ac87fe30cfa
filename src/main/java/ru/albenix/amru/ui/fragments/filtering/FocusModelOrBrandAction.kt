/*
 * Focuses the model field when it is enabled and otherwise the brand field, so a disabled model
 * field is never the focus target.
 */
package ru.albenix.amru.ui.fragments.filtering

import ru.albenix.amru.databinding.FragmentSearchOptionsBinding

internal class FocusModelOrBrandAction(
    private val binding: FragmentSearchOptionsBinding,
    private val fragment: FilterFragment,
) : () -> Unit {
    override fun invoke() {
        if (binding.modelView.isEnabled) {
            fragment.tryFocusOnView(binding.modelView)
        } else {
            fragment.tryFocusOnView(binding.brandView)
        }
    }
}
