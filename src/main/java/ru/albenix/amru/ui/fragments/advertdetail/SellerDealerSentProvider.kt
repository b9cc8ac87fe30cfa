/*
 * Returns the fragment's current sellerDealerSent flag when invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class SellerDealerSentProvider(private val fragment: BaseAdvertDetailFragment) : (() -> Boolean) {
    override fun invoke() = fragment.sellerDealerSent
}
