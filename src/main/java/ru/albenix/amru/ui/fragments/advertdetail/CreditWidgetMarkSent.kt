/*
 * Sets the fragment's creditSent flag to true when singleInvoke calls it.
 */
package ru.albenix.amru.ui.fragments.advertdetail

@Suppress("UsePropertyAccessSyntax")
class CreditWidgetMarkSent(val setup: CreditWidgetSetup) : () -> Unit {

    override fun invoke() {
        setup.fragment.creditSent = true
    }
}
