/*
 * Sets the fragment's priceStatSent flag to true when invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class PriceStatMarkSent(private val fragment: BaseAdvertDetailFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.priceStatSent = true
    }
}
