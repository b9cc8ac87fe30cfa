/*
 * Hides the given VisibleView each time it is invoked.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import ru.am.design.VisibleView

internal class RegionNameHider(private val view: VisibleView): (() -> Unit) {
    override fun invoke() {
        view.hide()
    }
}
