/*
 * Mutates a menu item's icon, when present, so later changes stay local to it.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.view.MenuItem

internal object MenuIconMutator : (MenuItem) -> Unit {

    override fun invoke(item: MenuItem) {
        val drawable = item.icon
        drawable?.mutate()
    }
}
