/*
 * Reads the fragment's current priceStatSent flag each time it is invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class PriceStatSentProvider(private val fragment: BaseAdvertDetailFragment) : (() -> Boolean) {
    override fun invoke(): Boolean = fragment.priceStatSent
}
