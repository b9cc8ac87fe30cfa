/*
 * Binds the P2P feature's interfaces to their implementations for Dagger. Request encoding is
 * assembled from RequestParamsBuilder and Base64Encoder, both built through their @Inject
 * constructors, into a Base64RequestEncoder exposed as TripleStringFunction. The analytics,
 * notification and routing delegates wrap services supplied by the rest of the app. Only the
 * notification id provider is scoped as a singleton; every other binding here is created anew on
 * each injection.
 */
package com.selmetec.youla.features.p2p.di

import com.selmetec.youla.analitycs.api.YTracker
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.features.notification.NotificationGrouper
import com.selmetec.youla.features.notification.NotificationManagerHelper
import com.selmetec.youla.features.p2p.delegate.Base64Encoder
import com.selmetec.youla.features.p2p.delegate.Base64RequestEncoder
import com.selmetec.youla.features.p2p.delegate.P2pRouterDelegateImpl
import com.selmetec.youla.features.p2p.delegate.RequestParamsBuilder
import com.selmetec.youla.features.p2p.provider.P2pNotificationIdProviderImpl
import com.selmetec.youla.features.p2p.provider.P2pNotificationProviderImpl
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.p2p.analytics.P2pAnalytics
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegateImpl
import com.selmetec.youla.p2p.delegate.P2pRouterDelegate
import com.selmetec.youla.p2p.delegate.TripleStringFunction
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider
import com.selmetec.youla.p2p.provider.P2pNotificationProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class P2pModule {

    @Provides
    fun provideTripleStringFunction(paramsBuilder: RequestParamsBuilder,
                               encoder: Base64Encoder): TripleStringFunction {
        return Base64RequestEncoder(paramsBuilder, encoder)
    }

    /**
     * Combines the P2P, push, general tracker and pixel analytics into one delegate, which
     * P2pConsumer uses to report push validation results and incoming-call checks.
     */
    @Provides
    fun provideP2pAnalyticsDelegate(p2pAnalytics: P2pAnalytics,
                                    pushAnalytics: PushAnalytics,
                                    tracker: YTracker,
                                    pixelAnalytics: PixelAnalytics): P2pAnalyticsDelegate {
        return P2pAnalyticsDelegateImpl(p2pAnalytics, pushAnalytics, tracker, pixelAnalytics)
    }

    @Provides
    fun provideP2pNotificationProvider(notificationManagerHelper: NotificationManagerHelper)
            : P2pNotificationProvider {
        return P2pNotificationProviderImpl(notificationManagerHelper)
    }

    @Provides
    @Singleton
    fun provideP2pNotificationIdProvider(notificationGrouper: NotificationGrouper)
            : P2pNotificationIdProvider {
        return P2pNotificationIdProviderImpl(notificationGrouper)
    }

    /**
     * P2P code depends only on P2pRouterDelegate; chats are opened through YAppRouter as
     * P2pRouterDelegateImpl does.
     */
    @Provides
    fun provideP2pRouterDelegate(appRouter: YAppRouter): P2pRouterDelegate {
        return P2pRouterDelegateImpl(appRouter)
    }
}
