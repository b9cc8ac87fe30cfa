/*
 * Builds the WalletDownloadManager for the wallet activity's subcomponent from the activity itself
 * and two shared providers, and exposes it only under WalletQualifier.
 */
package com.selmetec.youla.di.modules.payments

import com.selmetec.youla.di.qualifier.WalletQualifier
import com.selmetec.youla.webview.domain.WebParamsProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.wallet.common.activity.WalletActivity
import com.selmetec.youla.wallet.common.utils.WalletDownloadManager

import dagger.Module
import dagger.Provides

@Module
class WalletBaseModule {

    /**
     * Callers must request the manager with WalletQualifier, because an unqualified injection
     * point does not match this binding. The binding has no scope, so each injection constructs a
     * new manager.
     */
    @WalletQualifier
    @Provides
    fun provideDownloadManager(
        activity: WalletActivity,
        webParamsProvider: WebParamsProvider,
        resourceProvider: ResourceProvider
    ): WalletDownloadManager {
        return WalletDownloadManager(activity, webParamsProvider, resourceProvider)
    }

}
