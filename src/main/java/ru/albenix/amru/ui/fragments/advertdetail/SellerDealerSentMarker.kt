/*
 * Sets the fragment's sellerDealerSent flag to true when invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

internal class SellerDealerSentMarker(private val fragment: BaseAdvertDetailFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.sellerDealerSent = true
    }
}
