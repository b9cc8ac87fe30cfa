/*
 * Dagger module for the web view feature. Its two bindings expose SocialSubscribersCacheFabric as
 * SubscribersFabricProvider and WebViewAnalyticsDelegateImpl as WebViewAnalyticsDelegate. It also
 * provides WebViewLoyaltyServiceProvider by building LoyaltyServiceImpl by hand from the injected
 * collaborators. That builder creates its own preferences manager and puts the social sharers into
 * a map.
 */
package com.selmetec.youla.features.webview

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.bonuses.data.BonusRepository
import com.selmetec.youla.features.loalty.DailyBonusAnalytics
import com.selmetec.youla.features.loalty.LoyaltyAnalytics
import com.selmetec.youla.features.loalty.LoyaltyApi
import com.selmetec.youla.features.loalty.LoyaltyServiceImpl
import com.selmetec.youla.features.loalty.SpLoyaltyPreferencesManager
import com.selmetec.youla.features.social.share.OKSharer
import com.selmetec.youla.features.social.share.VKSharer
import com.selmetec.youla.features.social.subscribe.SocialSubscribersCacheFabric
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.presentation.app_alert.rate.Rater
import com.selmetec.youla.presentation.delegate.SubscribersFabricProvider
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.webview.dependencies.WebViewAnalyticsDelegate
import com.selmetec.youla.webview.di.WebViewScope
import com.selmetec.youla.webview.domain.WebViewLoyaltyServiceProvider
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 1)
abstract class WebViewModule {

    /**
     * Any request for SubscribersFabricProvider receives the injected
     * SocialSubscribersCacheFabric.
     */
    @Binds
    abstract fun bindSubscribersFabric(
        subscribersCacheFabric: SocialSubscribersCacheFabric
    ): SubscribersFabricProvider

    @Binds
    abstract fun bindWebViewAnalyticsDelegate(
        router: WebViewAnalyticsDelegateImpl
    ): WebViewAnalyticsDelegate

    companion object {

        /**
         * Annotated with WebViewScope, so within one instance of that scope the loyalty service,
         * and the preferences manager created inside it, are built once.
         */
        @WebViewScope
        @Provides
        fun provideLoyaltyService(
            @ApplicationContext context: Context,
            rater: Rater,
            loyaltyApi: LoyaltyApi,
            vkSharer: VKSharer,
            okSharer: OKSharer,
            supportHelper: SupportHelper,
            textRepository: TextRepository,
            userService: UserServiceProvider,
            bonusRepository: BonusRepository,
            schedulersFactory: SchedulersFactory,
            @WebViewScope
            subscribersFabric: SubscribersFabricProvider,
            executors: YExecutors,
            dailyBonusAnalytics: DailyBonusAnalytics,
            loyaltyAnalytics: LoyaltyAnalytics,
            apiUrlProvider: ApiUrlProvider,
            analyticsHolder: AnalyticsTracker
        ): WebViewLoyaltyServiceProvider {

            // The preferences manager is not injected; it is constructed here from the application
            // context.
            val spLoyaltyPreferencesManager = SpLoyaltyPreferencesManager(context)
            // The arguments are positional, so their order must match the LoyaltyServiceImpl
            // constructor. Only executors.mainHandler is passed, not the whole YExecutors, and the
            // VK and OK sharers go in as one map keyed by "vk" and "ok".
            return LoyaltyServiceImpl(
                rater, loyaltyApi,
                spLoyaltyPreferencesManager, supportHelper, textRepository,
                userService, hashMapOf(
                    "vk" to vkSharer,
                    "ok" to okSharer
                ),
                bonusRepository, schedulersFactory,
                subscribersFabric, executors.mainHandler, dailyBonusAnalytics, loyaltyAnalytics,
                apiUrlProvider, analyticsHolder
            )
        }
    }
}
