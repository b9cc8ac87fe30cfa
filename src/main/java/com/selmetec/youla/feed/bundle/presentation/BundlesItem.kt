/*
 * Feed adapter item for a titled row of bundles, diffed first by type and then by data-class
 * equality.
 */
package com.selmetec.youla.feed.bundle.presentation

import com.selmetec.youla.presentation.model.AdapterItem

data class BundlesItem(
    val title: String,
    val bundles: List<BundleEntity>,
) : AdapterItem {
    /**
     * Any two BundlesItem match regardless of title or bundles, so a changed row is rebound rather
     * than replaced.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean {
        return item is BundlesItem
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }
}
