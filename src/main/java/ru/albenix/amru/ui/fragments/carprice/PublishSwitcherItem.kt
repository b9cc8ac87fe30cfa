/*
 * Section row holding the publish state; setting a different value refreshes every binding, and an
 * equal value does nothing.
 */
package ru.albenix.amru.ui.fragments.carprice

import ru.albenix.amru.R

class PublishSwitcherItem: TreeViewAdapter.SectionItem() {
    override val layoutId = R.layout.item_carprice_publish_switcher

    var isPublished = false
        set(value) {
            if (field != value) {
                field = value
                notifyChange()
            }
        }
}
