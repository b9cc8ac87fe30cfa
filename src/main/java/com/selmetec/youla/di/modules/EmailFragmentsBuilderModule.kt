/*
 * Generates one injector subcomponent each for the email confirm and edit fragments. Neither
 * installs modules of its own, so both see only bindings inherited from the parent component.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.settings.email.presentation.EmailConfirmFragment
import com.selmetec.youla.features.settings.email.presentation.EmailEditFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class EmailFragmentsBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeEmailConfirmFragment(): EmailConfirmFragment

    @ContributesAndroidInjector
    abstract fun contributeEmailEditFragment(): EmailEditFragment

}
