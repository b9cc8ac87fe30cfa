/*
 * Dagger-Android module that generates a subcomponent for each listed activity and fragment, so
 * their injection can supply fields. Each abstract method only names the target type, and the
 * modules listed in its annotation add bindings to that type's subcomponent alone.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.AppInitActivity
import com.selmetec.youla.StubAnimationActivity
import com.selmetec.youla.activities.auth.PhoneAuthActivity
import com.selmetec.youla.activities.location.GeoAccessActivity
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.activities.user.EditUserNameActivity
import com.selmetec.youla.auth.login.old.OldLoginActivity
import com.selmetec.youla.auth.login.vk.VkLoginActivity
import com.selmetec.youla.fragments.auth.ConfirmSmsFragment
import com.selmetec.youla.fragments.auth.InputNumberFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AppStartBuildersModule {

    /**
     * AppInitActivityModule bindings are visible only inside the AppInitActivity subcomponent.
     */
    @ContributesAndroidInjector(modules = [AppInitActivityModule::class])
    abstract fun contributeAppInitActivity(): AppInitActivity

    @ContributesAndroidInjector
    abstract fun contributeGeoAccessActivity(): GeoAccessActivity

    @ContributesAndroidInjector
    abstract fun contributeStubAnimationActivity(): StubAnimationActivity

    @ContributesAndroidInjector(modules = [EditUserNameActivityModule::class])
    abstract fun contributeEditUserActivity(): EditUserNameActivity

    /**
     * Both modules are installed into CasaActivity's subcomponent, so whatever they bind is
     * reachable from that graph and not from the other activities here.
     */
    @ContributesAndroidInjector(
        modules = [
            FeedFragmentsBuildersModule::class,
            CasaActivityModule::class
        ]
    )
    abstract fun contributeCasaActivity(): CasaActivity

    /**
     * The three login activities each list AuthFragmentBuildersModule, so each subcomponent gets
     * its own copy of those bindings rather than sharing one instance.
     */
    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributeOldLoginActivity(): OldLoginActivity

    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributePhoneAuthActivity(): PhoneAuthActivity

    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributeVkLoginActivity(): VkLoginActivity

    /**
     * These fragments are registered at this module's level, so their subcomponents are children
     * of the including component, not of an activity subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeConfirmSmsFragment(): ConfirmSmsFragment

    @ContributesAndroidInjector
    abstract fun contributeInputNumberFragment(): InputNumberFragment

}
