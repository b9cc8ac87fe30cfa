/*
 * Dagger module that wires the subscriptions feature by binding four public API interfaces to
 * their internal implementations and providing one qualified preferences instance. Anything that
 * injects one of these interfaces receives the implementation class, which Dagger must be able to
 * construct itself. The preferences come from the Application, so they do not depend on any
 * screen's lifetime.
 */
package com.selmetec.youla.subscriptions.impl.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.selmetec.youla.subscriptions.api.SubscribeAnalytics
import com.selmetec.youla.subscriptions.api.SubscribeInteractor
import com.selmetec.youla.subscriptions.api.SubscriptionListRemapper
import com.selmetec.youla.subscriptions.api.SubscriptionsAnalytics
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl
import com.selmetec.youla.subscriptions.impl.analytics.SubscriptionsAnalyticsImpl
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscriptionListRemapperImpl

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal abstract class SubscriptionsModule {

    @Binds
    internal abstract fun bindSubscribeInteractor(subscribeInteractor: SubscribeInteractorImpl): SubscribeInteractor

    @Binds
    internal abstract fun bindSubscribeAnalytics(subscribeAnalytics: SubscribeAnalyticsImpl): SubscribeAnalytics

    @Binds
    internal abstract fun bindSubscriptionsAnalyticsImpl(subscribeAnalytics: SubscriptionsAnalyticsImpl): SubscriptionsAnalytics

    @Binds
    internal abstract fun bindSubscriptionListRemapper(subscriptionListRemapper: SubscriptionListRemapperImpl): SubscriptionListRemapper

    companion object {
        /**
         * Singleton scope gives one instance per component, the qualifier keeps it apart from
         * other SharedPreferences bindings, and MODE_PRIVATE limits the file to this app's own
         * uid.
         */
        @Singleton
        @Provides
        @SubscriptionSharedPreferences
        fun provideSubscriptionSharedPreferences(app: Application): SharedPreferences =
            app.getSharedPreferences("frstsbcrbspk", Context.MODE_PRIVATE)
    }
}
