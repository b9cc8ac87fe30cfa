/*
 * Sets expertsSent on the setup's fragment to true for singleInvoke.
 */
package ru.albenix.amru.ui.fragments.advertdetail

@Suppress("UsePropertyAccessSyntax")
class ExpertsMarkSent(val setup: ExpertsSetup) : () -> Unit {

    override fun invoke() {
        setup.fragment.expertsSent = true
    }
}
