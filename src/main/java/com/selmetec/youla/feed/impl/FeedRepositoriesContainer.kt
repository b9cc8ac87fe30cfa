/*
 * Bundles the repositories, providers and services the feed needs into one injected object;
 * FeedDIContainerImpl passes the same resourceProvider, contentResolver, settingsProvider,
 * categoryConfigRepository and bundlesRepository instances to several components.
 */
package com.selmetec.youla.feed.impl

import android.content.ContentResolver

import com.selmetec.youla.feed.contract.BundlesRepository
import com.selmetec.youla.feed.contract.SettingsProvider
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository
import com.selmetec.youla.repository.impl.ProductDbRepository
import com.selmetec.youla.services.ChatService
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class FeedRepositoriesContainer @Inject constructor(
    val resourceProvider: ResourceProvider,
    val categoryConfigRepository: CategoryConfigRepository,
    val bundlesRepository: BundlesRepository,
    val settingsProvider: SettingsProvider,
    val contentResolver: ContentResolver,
    val productDbRepository: ProductDbRepository,
    val chatService: ChatService
)
