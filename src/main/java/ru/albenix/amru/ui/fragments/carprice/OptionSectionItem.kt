/*
 * Collapsible section for one option group that starts collapsed and has a single child row
 * listing all its values as bullets.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.BR
import ru.albenix.amru.R
import ru.albenix.amru.model.Option

class OptionSectionItem(
    val option: Option
) : TreeViewAdapter.SectionItem() {
    override val layoutId = R.layout.item_carprice_section_options

    override var isExpanded: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Only the expanded binding is refreshed, not the whole item.
                notifyPropertyChanged(BR.expanded)
            }
        }

    var showDivider = true

    init {
        title = option.label
        // Values A and B become one string with the lines "• A" and "• B" inside a single
        // OptionItem.
        sectionItems = mutableListOf(OptionItem(option.values.joinToString(separator = "\n") { "\u2022 $it" }))
    }

    val optionsCount: String
        get() = "${option.values.size}"
}
