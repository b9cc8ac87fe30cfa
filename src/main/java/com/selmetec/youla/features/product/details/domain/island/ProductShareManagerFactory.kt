/*
 * Builds a ProductShareManagerImpl for the product pager screen from the activity and lazy
 * Provider handles for the OK, system and VK sharers. Its one decision is which of the two
 * qualified callbacks receives share events. That choice is read from the cached AB config on
 * every create call.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity
import com.selmetec.youla.features.social.share.OKSharer
import com.selmetec.youla.features.social.share.SystemSharer
import com.selmetec.youla.features.social.share.VKSharer
import com.selmetec.youla.product.island.dependencies.ProductShareManager
import com.selmetec.youla.product.island.di.qualifier.IslandProductQualifier
import com.selmetec.youla.product.island.di.qualifier.ProductQualifier
import com.selmetec.youla.product.island.presentation.callback.ShareManagerCallback
import javax.inject.Inject
import javax.inject.Provider

class ProductShareManagerFactory @Inject constructor(
    private val productPagerActivity: ProductPagerActivity,
    private val okSharerProvider: Provider<OKSharer>,
    private val systemSharerProvider: Provider<SystemSharer>,
    private val vkSharerProvider: Provider<VKSharer>,
    private val abConfigProvider: AbConfigProvider,
    @ProductQualifier private val productShareManagerCallback: ShareManagerCallback,
    @IslandProductQualifier private val islandProductShareManagerCallbackImpl: ShareManagerCallback,
) {

    // The callback is chosen by the standalone product screen AB test
    internal fun create(): ProductShareManager {
        // Managers already created keep the callback chosen when they were built, even if the flag
        // changes later.
        val callback = when (abConfigProvider.provideAbTestConfigCached().tests.standaloneProductScreenEnabled) {
            true -> islandProductShareManagerCallbackImpl
            else -> productShareManagerCallback
        }

        // Sharers are passed as Providers, so their instances are obtained when the manager calls
        // get, not here.
        return ProductShareManagerImpl(
            callback,
            productPagerActivity,
            okSharerProvider,
            systemSharerProvider,
            vkSharerProvider,
        )
    }
}
