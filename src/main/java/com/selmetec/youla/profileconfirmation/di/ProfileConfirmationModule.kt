/*
 * Dagger module for the profile confirmation feature. It generates Android injector subcomponents
 * for two activities and binds the analytics interface to its implementation.
 */
package com.selmetec.youla.profileconfirmation.di

import com.selmetec.youla.auth.vkbinding.di.VkBindingFragmentModule
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivity
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalyticsImpl
import com.selmetec.youla.profileconfirmation.vk_linking.presentation.VkLinkingActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ProfileConfirmationModule {

    /**
     * Each generated subcomponent is activity-scoped and includes VkBindingFragmentModule, so the
     * bindings from that module are available while injecting this activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ VkBindingFragmentModule::class ])
    internal abstract fun profileConfirmationActivity() : ProfileConfirmationActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ VkBindingFragmentModule::class ])
    internal abstract fun vkLinkingActivity(): VkLinkingActivity

    /**
     * Any request for ProfileConfirmationAnalytics receives ProfileConfirmationAnalyticsImpl,
     * which Dagger must itself be able to construct.
     */
    @Binds
    internal abstract fun profileConfirmationAnalytics(profileConfirmationAnalytics: ProfileConfirmationAnalyticsImpl): ProfileConfirmationAnalytics

}
