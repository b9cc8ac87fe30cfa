/*
 * Declares dagger-android injectors for the login, start-up and main activities and some auth
 * fragments. Each method becomes a subcomponent of the installing component. The modules named in
 * an annotation are installed only in that subcomponent, so their bindings reach that activity and
 * any injectors declared beneath it.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.activities.auth.PhoneAuthActivity
import com.selmetec.youla.activities.location.GeoAccessActivity
import com.selmetec.youla.activities.main.CasaActivity
import com.selmetec.youla.activities.user.EditUserNameActivity
import com.selmetec.youla.auth.fragments.ConfirmSmsFragment
import com.selmetec.youla.auth.fragments.InputNumberFragment
import com.selmetec.youla.auth.login.old.OldLoginActivity
import com.selmetec.youla.auth.login.vk.VkLoginActivity
import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.notification.permission.NotificationPermissionLandingActivity
import com.selmetec.youla.profile_delete.di.ProfileDeleteActivityModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * includes pulls ProfileDeleteActivityModule's bindings and injectors into whichever component
 * installs this module.
 */
@Module (includes = [ProfileDeleteActivityModule::class]) abstract class HomeStartBuildersModule {
    // The three login activities each install AuthFragmentBuildersModule separately, so its
    // injectors hang under each activity's own subcomponent.
    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributePhoneAuthActivity(): PhoneAuthActivity
    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributeOldLoginActivity(): OldLoginActivity
    @ContributesAndroidInjector(modules = [AuthFragmentBuildersModule::class])
    abstract fun contributeVkLoginActivity(): VkLoginActivity
    @ContributesAndroidInjector
    abstract fun contributeConfirmSmsFragment(): ConfirmSmsFragment
    @ContributesAndroidInjector
    abstract fun contributeInputNumberFragment(): InputNumberFragment
    @ContributesAndroidInjector(modules = [EditUserNameActivityModule::class])
    abstract fun contributeEditUserActivity(): EditUserNameActivity
    // CasaActivity's subcomponent is ActivityScope, so ActivityScope bindings from its three
    // modules live once per activity injection; the feed fragments from
    // FeedFragmentsBuildersModule become its children.
    @ActivityScope @ContributesAndroidInjector(modules = [
        FeedFragmentsBuildersModule::class,
        CasaActivityModule::class,
        InitActivityModule::class
    ])
    abstract fun contributeCasaActivity(): CasaActivity
    @ContributesAndroidInjector
    abstract fun contributeGeoAccessActivity(): GeoAccessActivity
    @ContributesAndroidInjector
    abstract fun contributeNotificationPermissionLandingActivity(): NotificationPermissionLandingActivity
}
