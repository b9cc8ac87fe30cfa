/*
 * Dagger module that generates an Android injector subcomponent so that VkBindingFragment can
 * receive its dependencies by injection.
 */
package com.selmetec.youla.auth.vkbinding.di

import com.selmetec.youla.auth.vkbinding.VkBindingFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VkBindingFragmentModule {
    @ContributesAndroidInjector()
    abstract fun vkBindingFragment(): VkBindingFragment
}
