/*
 * Builds a WalletDownloadManager from the current WalletActivity, web parameters and resources.
 * Consumers must request it with @WalletQualifier, and because it has no scope, each injection
 * receives a new manager.
 */
package com.selmetec.youla.features.wallet

import com.selmetec.youla.di.qualifier.WalletQualifier
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.wallet.common.activity.WalletActivity
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager
import com.selmetec.youla.webview.domain.WebParamsProvider
import dagger.Module
import dagger.Provides

@Module
class WalletBaseModule {

    @Provides
    @WalletQualifier
    fun provideDownloadManager(
        activity: WalletActivity,
        webParamsProvider: WebParamsProvider,
        resourceProvider: ResourceProvider
    ): WalletDownloadManager {
        return WalletDownloadManager(activity, webParamsProvider, resourceProvider)
    }
}
