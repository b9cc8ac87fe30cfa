/*
 * Registers dagger-android injectors for each start activity and for two auth fragments. Each
 * contributed method makes Dagger generate a subcomponent plus a factory keyed by the screen's
 * class. Through the included ProfileDeleteActivityModule, that module's bindings are added to
 * this module's component.
 */
package com.selmetec.youla.di.modules.appstart

import com.selmetec.youla.auth.fragments.ConfirmSmsFragment
import com.selmetec.youla.auth.fragments.InputNumberFragment
import com.selmetec.youla.auth.login.old.OldLoginActivity
import com.selmetec.youla.auth.login.vk.VkLoginActivity
import com.selmetec.youla.di.modules.AuthFragmentBuildersModule
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity
import com.selmetec.youla.features.location.geo_access.GeoAccessActivity
import com.selmetec.youla.features.notification.permission.NotificationPermissionLandingActivity
import com.selmetec.youla.features.settings.user_name.EditUserNameActivity
import com.selmetec.youla.features.settings.user_name.EditUserNameActivityModule
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.main.di.CasaActivityModule
import com.selmetec.youla.main.start.SplashActivity
import com.selmetec.youla.profile_delete.di.ProfileDeleteActivityModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the start screens, installed in AppStartComponent. The modules listed for a screen
 * are visible only inside that screen's subcomponent.
 */
@Module(includes = [ProfileDeleteActivityModule::class])
abstract class AppStartBuildersModule {

    /**
     * This entry has no modules and no scope, so SplashActivity gets only bindings from the
     * enclosing component.
     */
    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * With ActivityScope, ActivityScope bindings in the three listed modules live once per
     * CasaActivity subcomponent, which means once per injection of that activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            CasaActivityFragmentBuildersModule::class,
            CasaActivityModule::class,
            InitActivityModule::class
        ]
    )
    abstract fun contributeCasaActivity(): CasaActivity

    /**
     * Like the splash entry, this one has no modules and no scope.
     */
    @ContributesAndroidInjector
    abstract fun contributeGeoAccessActivity(): GeoAccessActivity

    @ContributesAndroidInjector
    abstract fun contributeNotificationPermissionLandingActivity(): NotificationPermissionLandingActivity

    /**
     * EditUserNameActivityModule's bindings exist only inside this activity's subcomponent.
     */
    @ContributesAndroidInjector(modules = [EditUserNameActivityModule::class])
    abstract fun contributeEditUserActivity(): EditUserNameActivity

    /**
     * The three login activities each install their own copy of AuthFragmentBuildersModule.
     */
    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributeOldLoginActivity(): OldLoginActivity

    /**
     * This is a separate subcomponent from the one for OldLoginActivity, so scoped bindings are
     * not shared between them.
     */
    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributePhoneAuthActivity(): PhoneAuthActivity

    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributeVkLoginActivity(): VkLoginActivity

    /**
     * Both fragments are injected with the bindings of the component where this module is
     * installed.
     */
    @ContributesAndroidInjector
    abstract fun contributeConfirmSmsFragment(): ConfirmSmsFragment

    @ContributesAndroidInjector
    abstract fun contributeInputNumberFragment(): InputNumberFragment
}
