/*
 * Forwards each view state to the fragment's handleState, which redraws the whole screen from it.
 */
package com.selmetec.youla.product.island.presentation

private class HandleStateReference(private val fragment: IslandProductFragment) : (IslandProductViewState) -> Unit {
    override fun invoke(state: IslandProductViewState) {
        fragment.handleState(state)
    }
}
