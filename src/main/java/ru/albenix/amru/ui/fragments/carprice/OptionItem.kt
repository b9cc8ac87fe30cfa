/*
 * Leaf row holding one option's text in its own layout.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.R

class OptionItem(val option: String) : TreeViewAdapter.SectionItem() {
    override val layoutId = R.layout.item_carprice_option
}
