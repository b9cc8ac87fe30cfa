/*
 * Contributes injectors for three login fragment classes. Each gets its own subcomponent under
 * whichever component installs this module, and the three classes are separate keys in its
 * fragment injector map.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.auth.login.b2b.B2BAuthFragment
import com.selmetec.youla.auth.login.old.OldAuthFragment
import com.selmetec.youla.auth.login.vk.VkAuthFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AuthFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributeB2BAuthFragment(): B2BAuthFragment

    @ContributesAndroidInjector
    abstract fun contributeOldAuthFragment(): OldAuthFragment

    @ContributesAndroidInjector
    abstract fun contributeVkAuthFragment(): VkAuthFragment
}
