/*
 * Holds one cached bundles row, possibly null, that callers can replace.
 */
package com.selmetec.youla.feed.contract

import com.selmetec.youla.presentation.model.YAdapterItem

interface BundlesRepository {
    fun cache(): YAdapterItem.BundlesItem?
    fun replace(item: YAdapterItem.BundlesItem)
}
