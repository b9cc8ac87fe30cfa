/*
 * Section row that starts expanded; a real change to the flag refreshes every binding.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.R

class MainSectionItem: TreeViewAdapter.SectionItem() {
    override val layoutId = R.layout.item_carprice_section_main
    override var isExpanded: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }

}
