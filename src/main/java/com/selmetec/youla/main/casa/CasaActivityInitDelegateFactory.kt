/*
 * Activity-scoped, injectable holder of the shared dependencies for the main activity's init
 * delegate. It combines them with the three per-activity values that injection cannot supply,
 * namely the activity, the container view id and the saved-state bundle. Several dependencies stay
 * wrapped in Provider, so the delegate obtains them only at the moment it uses them.
 */
package com.selmetec.youla.main.casa

import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.impl.internal.presentation.search.CategorySearchVm
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.domain.channels.ChannelManager
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.app_alert.AppAlertManager
import com.selmetec.youla.features.app_updates.AppUpdateManager
import com.selmetec.youla.features.counter.presentation.CountersVm
import com.selmetec.youla.features.feed.domain.GQLTracker
import com.selmetec.youla.installed_app_tracker.InstalledAppsTracker
import com.selmetec.youla.main.navigation.MainScreenRouter
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.p2p.interactor.P2pTokenInteractor
import javax.inject.Inject
import javax.inject.Provider

/**
 * Being activity-scoped, one factory instance, and the routers and managers it holds, is shared by
 * everything injected within the same activity component.
 */
@ActivityScope
class CasaActivityInitDelegateFactory @Inject constructor(
    private val authStatusProvider: AuthStatusProvider,
    private val currentUserInfoProvider: Provider<CurrentUserInfoProvider>,
    private val schedulersFactory: SchedulersFactory,
    private val alertManager: AppAlertManager,
    private val appUpdateManager: Provider<AppUpdateManager>,
    private val p2pTokenInteractor: Provider<P2pTokenInteractor>,
    private val installedAppsTrackerProvider: Provider<InstalledAppsTracker>,
    private val channelManager: ChannelManager,
    private val countersVmFactory: ViewModelFactory<CountersVm>,
    private val categorySearchVmFactory: ViewModelFactory<CategorySearchVm>,
    private val appRouter: YAppRouter,
    private val mainRouter: MainScreenRouter,
    private val gqlTracker: GQLTracker,
) {

    /**
     * Every call builds a new delegate that registers itself on the activity's lifecycle in its
     * init block, so calling this twice for one activity would run every callback twice. Arguments
     * are positional and must follow the delegate constructor's parameter order.
     */
    fun create(
        activity: CasaActivity,
        containerId: Int,
        bundle: Bundle?,
    ) = CasaActivityInitDelegate(
        activity,
        authStatusProvider,
        p2pTokenInteractor,
        installedAppsTrackerProvider,
        currentUserInfoProvider,
        schedulersFactory,
        alertManager,
        appUpdateManager,
        channelManager,
        countersVmFactory,
        categorySearchVmFactory,
        appRouter,
        mainRouter,
        containerId,
        bundle,
        gqlTracker,
    )
}
