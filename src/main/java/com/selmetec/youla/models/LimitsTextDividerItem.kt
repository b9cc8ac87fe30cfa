/*
 * A divider entry with no state, for the limits list.
 */
package com.selmetec.youla.models

import com.selmetec.youla.presentation.model.AdapterItem

class LimitsTextDividerItem : AdapterItem {

    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    /**
     * Every divider matches any other, but contents match only for the same instance.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is LimitsTextDividerItem
}
