/*
 * Keeps the last bundles item in an atomic reference. replace overwrites it. cache returns that
 * item, or a shared item with an empty list if replace has not been called yet.
 */
package com.selmetec.youla.feed.impl

import com.selmetec.youla.feed.contract.BundlesRepository
import com.selmetec.youla.presentation.model.YAdapterItem

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicReference

class BundlesRepositoryImpl : BundlesRepository {

    private val emptyItem = YAdapterItem.BundlesItem(emptyList())
    private val cache = AtomicReference<YAdapterItem.BundlesItem>().also { Single.just(emptyItem) }

    override fun replace(item: YAdapterItem.BundlesItem) {
        cache.set(item)
    }

    override fun cache(): YAdapterItem.BundlesItem {
        return cache.get() ?: emptyItem
    }
}
