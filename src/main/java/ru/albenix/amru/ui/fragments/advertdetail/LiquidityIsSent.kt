/*
 * Reads the fragment's liquiditySent flag through the setup, as singleInvoke's sent check.
 */
package ru.albenix.amru.ui.fragments.advertdetail

@Suppress("UsePropertyAccessSyntax")
class LiquidityIsSent(val setup: LiquiditySetup) : () -> Boolean {

    override fun invoke(): Boolean {
        return setup.fragment.liquiditySent
    }
}
