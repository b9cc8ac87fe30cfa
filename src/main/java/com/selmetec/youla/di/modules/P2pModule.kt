/*
 * Wires the peer-to-peer feature. Each method passes its arguments straight into an implementation
 * and returns it as the p2p interface, and the module keeps no state. Only the notification id
 * provider carries the javax.inject Singleton scope marker; every other method is unscoped. None
 * of the methods depends on another.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.analitycs.PushAnalytics
import com.selmetec.youla.analitycs.YTracker
import com.selmetec.youla.app_alert.AppAlertManager
import com.selmetec.youla.notification.NotificationGrouper
import com.selmetec.youla.features.notification.NotificationManagerHelper
import com.selmetec.youla.p2p.analytics.P2pAnalytics
import com.selmetec.youla.p2p.delegate.ConfigDelegate
import com.selmetec.youla.p2p.delegate.DefaultDelegate
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegateImpl
import com.selmetec.youla.p2p.delegate.P2pDelegate
import com.selmetec.youla.p2p.delegate.P2pDelegatePairImpl
import com.selmetec.youla.p2p.delegate.P2pRouterDelegate
import com.selmetec.youla.p2p.delegate.P2pRouterDelegateImpl
import com.selmetec.youla.p2p.provider.P2pNotificationIdProvider
import com.selmetec.youla.p2p.provider.P2pNotificationIdProviderImpl
import com.selmetec.youla.p2p.provider.P2pNotificationProvider
import com.selmetec.youla.p2p.provider.P2pNotificationProviderImpl
import com.selmetec.youla.p2p.provider.P2pTooltipProvider
import com.selmetec.youla.p2p.provider.P2pTooltipProviderImpl

import javax.inject.Singleton

class P2pModule {

    /**
     * Combines the config-based delegate and the default delegate into one P2pDelegate.
     * P2pDelegatePairImpl receives them in that order, config first.
     */
    fun provideP2pDelegate(
        configDelegate: ConfigDelegate,
        defaultDelegate: DefaultDelegate
    ): P2pDelegate {
        return P2pDelegatePairImpl(
            configDelegate,
            defaultDelegate
        )
    }

    fun provideP2pAnalyticsDelegate(
        p2pAnalytics: P2pAnalytics,
        pushAnalytics: PushAnalytics,
        tracker: YTracker
    ): P2pAnalyticsDelegate {
        // Receives three analytics sinks, the p2p-specific one, push analytics and the general
        // tracker, and passes them in the same order as declared.
        return P2pAnalyticsDelegateImpl(
            p2pAnalytics,
            pushAnalytics,
            tracker
        )
    }

    fun provideP2pNotificationProvider(
        notificationManagerHelper: NotificationManagerHelper
    ): P2pNotificationProvider {
        return P2pNotificationProviderImpl(notificationManagerHelper)
    }

    @Singleton
    fun provideP2pNotificationIdProvider(
        notificationGrouper: NotificationGrouper
    ): P2pNotificationIdProvider {
        return P2pNotificationIdProviderImpl(notificationGrouper)
    }

    /**
     * Routing from p2p code goes through the YAppRouter given here.
     */
    fun provideP2pRouterDelegate(
        appRouter: YAppRouter
    ): P2pRouterDelegate {
        return P2pRouterDelegateImpl(appRouter)
    }

    fun provideP2pTooltipProvider(
        appAlertManager: AppAlertManager
    ): P2pTooltipProvider {
        return P2pTooltipProviderImpl(appAlertManager)
    }

}
