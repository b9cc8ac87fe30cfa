/*
 * Lets Dagger Android inject the code-entry and phone-entry fragments as child subcomponents of
 * the activity's injector. That injector installs this module, so these fragments can use
 * activity-scoped bindings such as the router.
 */
package com.selmetec.youla.phone_confirm.di

import com.selmetec.youla.phone_confirm.presentation.code.CodeConfirmFragment
import com.selmetec.youla.phone_confirm.presentation.phone.PhoneConfirmFragment
import dagger.android.ContributesAndroidInjector
import dagger.Module

@Module
abstract class PhoneConfirmFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeCodeConfirmFragment(): CodeConfirmFragment

    @ContributesAndroidInjector
    abstract fun contributePhoneConfirmFragment(): PhoneConfirmFragment
}
