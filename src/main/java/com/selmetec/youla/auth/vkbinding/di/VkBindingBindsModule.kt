/*
 * Dagger module that binds VkBindingAnalyticsImpl to VkBindingAnalytics, so every injection of the
 * interface receives that implementation.
 */
package com.selmetec.youla.auth.vkbinding.di

import com.selmetec.youla.auth.vkbinding.analytics.VkBindingAnalytics
import com.selmetec.youla.auth.vkbinding.analytics.VkBindingAnalyticsImpl
import dagger.Binds
import dagger.Module

@Module
interface VkBindingBindsModule {
    @Binds
    fun vkBindingAnalytics(
        vkBindingAnalytics: VkBindingAnalyticsImpl,
    ): VkBindingAnalytics
}
