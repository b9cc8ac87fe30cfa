/*
 * Dagger module that maps the profile confirmation analytics and router delegate interfaces to
 * their Impl classes. Injecting either interface yields the corresponding Impl from the graph.
 */
package com.selmetec.youla.profileconfirmation.di

import com.selmetec.youla.profileconfirmation.ProfileConfirmationRouterDelegate
import com.selmetec.youla.profileconfirmation.ProfileConfirmationRouterDelegateImpl
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalyticsImpl

import dagger.Binds
import dagger.Module

@Module
internal interface ProfileConfirmationBindsModule {

    @Binds
    fun profileConfirmationAnalytics(profileConfirmationAnalytics: ProfileConfirmationAnalyticsImpl): ProfileConfirmationAnalytics

    @Binds
    fun profileConfirmationRouterDelegate(
        profileConfirmationRouterDelegate: ProfileConfirmationRouterDelegateImpl
    ): ProfileConfirmationRouterDelegate
}
