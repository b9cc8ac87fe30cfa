/*
 * Lets dagger.android inject CallMeDialogFragment through its own generated subcomponent, with no
 * extra modules installed.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.call_me.presentation.CallMeDialogFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class CallMeDialogFragmentBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeCallMeDialogFragment(): CallMeDialogFragment
}
