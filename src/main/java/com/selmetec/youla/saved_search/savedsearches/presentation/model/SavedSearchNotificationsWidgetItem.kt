/*
 * Stateless adapter item for a notifications widget; any two instances count as the same item.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.model

import com.selmetec.youla.presentation.model.AdapterItem

class SavedSearchNotificationsWidgetItem : AdapterItem {

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is SavedSearchNotificationsWidgetItem

    /**
     * Without an equals override this compares references, so a new instance counts as changed
     * content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item
}
