/*
 * Tints one toolbar menu item. If it is the comparison item and the comparator already holds the
 * current advert, it gets the remove icon, and the fragment's comparison item icon is tinted blue
 * on a collapsed toolbar or white otherwise. Any other item's icon, if it has one, is tinted with
 * toolbarIconsColorRes.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.am.kutils.getColorCompat
import ru.am.kutils.tintCompat
import ru.albenix.amru.R

internal class StyleToolbarMenuItemAction(
        private val toolbarIconsColorRes: Int,
        private val fragment: BaseAdvertDetailFragment,
        private val isCollapsed: Boolean
) : (MenuItem) -> Unit {

    override fun invoke(menuItem: MenuItem) {
        if (menuItem.itemId == R.id.comparisonMenuItem && fragment.advertComparator.has(fragment.advertId ?: "")) {
            menuItem.setIcon(fragment.comparisonRemoveIcon)
            val iconColorRes = if (fragment.isToolbarCollapsed) R.color.blue else R.color.white
            DrawableCompat.setTint(fragment.comparisonMenuItem!!.icon, ContextCompat.getColor(fragment.context!!, iconColorRes))
        } else menuItem.icon?.tintCompat(fragment.context!!.getColorCompat(toolbarIconsColorRes))
    }
}
