/*
 * No-argument function that closes the fragment's current popup and clears its reference.
 */
package com.selmetec.youla.product.island.presentation

private class DismissPopupReference(private val fragment: IslandProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.dismissPopup()
    }
}
