/*
 * Sets the fragment's liquiditySent flag to true when singleInvoke calls it.
 */
package ru.albenix.amru.ui.fragments.advertdetail

@Suppress("UsePropertyAccessSyntax")
class LiquidityMarkSent(val setup: LiquiditySetup) : () -> Unit {

    override fun invoke() {
        setup.fragment.liquiditySent = true
    }
}
