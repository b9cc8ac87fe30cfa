/*
 * Dagger module for CasaActivity's graph. It builds the activity-scoped MainScreenRouter from
 * injected collaborators and exposes CasaActivity as AppCompatActivity. Both the navigation
 * container and its owner are requested under the MainNavigator qualifier, so bindings with that
 * qualifier must exist in the graph.
 */
package com.selmetec.youla.main.di

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.di.qualifier.pam.AppInitActivityQ
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.presentation.FilterIntentProvider
import com.selmetec.youla.main.MainPageAnalytics
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.main.navigation.MainNavigationReducer
import com.selmetec.youla.main.navigation.MainNavigator
import com.selmetec.youla.main.navigation.MainScreenRouter
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.main.start.ProxyActivityManager
import com.selmetec.youla.navigation.NavigationContainer
import com.selmetec.youla.navigation.fm.owner.NavigationContainerOwner
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Module
object CasaActivityModule {

    /**
     * Scoped, so one router is shared per activity scope. The YActionBuilder is created here
     * rather than injected, and only the main handler is taken from YExecutors. MainPageAnalytics
     * arrives as a Provider, so an instance is obtained only when the router calls get(), not when
     * the router is built. The proxy manager must be bound under AppInitActivityQ.
     */
    @ActivityScope
    @Provides
    @JvmStatic
    fun provideMainRouter(
        authStatusProvider: AuthStatusProvider,
        appRouter: YAppRouter,
        yExecutors: YExecutors,
        rxFilterManager: RxFilterManager,
        schedulersFactory: SchedulersFactory,
        loginIntentFactory: LoginIntentFactory,
        userSuspectCheckInteractor: UserSuspectCheckInteractor,
        suspectActionsAnalytics: SuspectActionsAnalytics,
        mainPageAnalyticsProvider: Provider<MainPageAnalytics>,
        @AppInitActivityQ proxyActivityManager: ProxyActivityManager,
        @MainNavigator navigator: NavigationContainer<*>,
        mainNavigationReducer: MainNavigationReducer,
        @MainNavigator navigatorOwner: NavigationContainerOwner,
        filterIntentProvider: FilterIntentProvider,
    ) = MainScreenRouter(
        authStatusProvider = authStatusProvider,
        appRouter = appRouter,
        actionBuilder = YActionBuilder(),
        mainHandler = yExecutors.mainHandler,
        rxFilterManager = rxFilterManager,
        schedulersFactory = schedulersFactory,
        loginIntentFactory = loginIntentFactory,
        userSuspectCheckInteractor = userSuspectCheckInteractor,
        suspectActionsAnalytics = suspectActionsAnalytics,
        mainPageAnalyticsProvider = mainPageAnalyticsProvider,
        proxyActivityManager = proxyActivityManager,
        navigator = navigator,
        mainNavigationReducer = mainNavigationReducer,
        filterIntentProvider = filterIntentProvider,
        navigatorOwner = navigatorOwner
    )

    /**
     * Unscoped binding that hands any AppCompatActivity dependency in this graph the CasaActivity
     * instance itself.
     */
    @Provides
    fun activity(activity: CasaActivity): AppCompatActivity {
        return activity
    }
}
