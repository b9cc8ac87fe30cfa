/*
 * A Dagger module that binds PushAnalyticsImpl as the PushAnalytics implementation, so anything
 * injecting the interface receives that class.
 */
package com.selmetec.youla.base.push.di

import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.push.analytics.PushAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module
abstract class InternalPushModule {
    @Binds internal abstract fun providePushAnalytics(impl: PushAnalyticsImpl): PushAnalytics
}
