/*
 * Wraps one Damage as a section row; getDamageDetails joins its damages with ", ", and the last
 * row's divider is switched off.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.R
import ru.albenix.amru.model.Damage

class DamageItem(
    val damage: Damage
) : TreeViewAdapter.SectionItem() {
    override val layoutId: Int = R.layout.item_carprice_damage

    var showDivider: Boolean = true

    fun getDamageDetails(): String {
        return damage.damages.joinToString(", ")
    }
}
