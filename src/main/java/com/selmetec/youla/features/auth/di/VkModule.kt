/*
 * Dagger module binding VkConnectInitializerOverride and VKFeatureBridgesFactory to their Impl
 * classes, so any consumer injecting either interface receives those implementations.
 */
package com.selmetec.youla.features.auth.di

import com.selmetec.youla.features.auth.presentation.provider.VKFeatureBridgesFactory
import com.selmetec.youla.features.auth.presentation.provider.VKFeatureBridgesFactoryImpl
import com.selmetec.youla.features.auth.presentation.provider.VkConnectInitializerOverride
import com.selmetec.youla.features.auth.presentation.provider.VkConnectInitializerOverrideImpl
import dagger.Binds
import dagger.Module

@Module
abstract class VkModule {

    @Binds
    abstract fun vkConnectInitializerOverride(
        vkConnectInitializerOverride: VkConnectInitializerOverrideImpl
    ): VkConnectInitializerOverride

    @Binds
    abstract fun vkFeatureBridgesFactory(impl: VKFeatureBridgesFactoryImpl): VKFeatureBridgesFactory
}
