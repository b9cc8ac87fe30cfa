/*
 * Function object that passes each UI event it receives straight to the view model's accept
 * method.
 */
package com.selmetec.youla.product.island.presentation

import com.selmetec.youla.presentation.events.UIEvent

private class AcceptUiEventFallbackReference(private val viewModel: IslandProductViewModel) : (UIEvent) -> Unit {
    override fun invoke(event: UIEvent) {
        viewModel.accept(event)
    }
}
