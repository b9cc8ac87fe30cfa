/*
 * Records which tab page is marked selected in incoming page data, and passes the data on
 * unchanged.
 */
package com.selmetec.youla.store.info.show_case.presentation.delegate

import com.selmetec.youla.store.domain.models.StorePagesData
import com.selmetec.youla.store.info.show_case.presentation.model.StoreSelectedPageItem
import com.selmetec.youla.store.info.show_case.presentation.model.StoreTabPageItem
import javax.inject.Inject

class StoreHeaderTabsDelegate @Inject constructor() {
    var selectedPage: StoreSelectedPageItem? = null

    /**
     * Only the first selected tab page counts. If no tab is selected, the previous value is kept
     * rather than cleared.
     */
    internal fun presetSelectedPage(data: StorePagesData) = data.also {
        (data.tabs.firstOrNull { it is StoreTabPageItem && it.isSelected } as? StoreTabPageItem)?.let {
            selectedPage = StoreSelectedPageItem(it.id, it.type)
        }
    }
}
