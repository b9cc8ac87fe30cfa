/*
 * Binds two auth provider interfaces to their implementation classes with @Binds, so Dagger
 * constructs those classes whenever the interfaces are requested; neither binding is scoped, and
 * the second is limited to this Kotlin module.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.auth.provider.VKFeatureBridgesFactory
import com.selmetec.youla.auth.provider.VKFeatureBridgesFactoryImpl
import com.selmetec.youla.auth.provider.VkConnectInitializerOverride
import com.selmetec.youla.auth.provider.VkConnectInitializerOverrideImpl
import dagger.Binds
import dagger.Module

@Module
abstract class VkModule {

    @Binds
    abstract fun vkFeatureBridgesFactory(impl: VKFeatureBridgesFactoryImpl): VKFeatureBridgesFactory

    @Binds
    internal abstract fun vkConnectInitializerOverride(vkConnectInitializerOverride: VkConnectInitializerOverrideImpl): VkConnectInitializerOverride
}
