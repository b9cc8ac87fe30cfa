/*
 * Sets the fragment's priceDropSent flag to true when singleInvoke calls it.
 */
package ru.albenix.amru.ui.fragments.advertdetail

@Suppress("UsePropertyAccessSyntax")
class PriceDropMarkSent(val setup: PriceDropSetup) : () -> Unit {

    override fun invoke() {
        setup.fragment.priceDropSent = true
    }
}
