/*
 * Wraps IslandProductViewModel.accept as a plain (UIEvent) -> Unit function that forwards every
 * event unchanged.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.presentation.events.UIEvent

private class AcceptUiEventReference(private val viewModel: IslandProductViewModel) : (UIEvent) -> Unit {
    override fun invoke(event: UIEvent) {
        viewModel.accept(event)
    }
}
