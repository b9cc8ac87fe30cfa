/*
 * Gives each of the three p2p rating dialog fragments (stars, options and comment) its own
 * dagger.android injector subcomponent. None adds extra modules, so each dialog is injected from
 * the parent component's bindings alone.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.p2prate.presentation.comment.P2pRateCommentDialogFragment
import com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsDialogFragment
import com.selmetec.youla.p2prate.presentation.stars.P2pRateStarsDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class P2pRateBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeP2pRateStarsDialogFragment(): P2pRateStarsDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeP2pRateOptionsDialogFragment(): P2pRateOptionsDialogFragment

    @ContributesAndroidInjector
    abstract fun contributeP2pRateCommentDialogFragment(): P2pRateCommentDialogFragment
}
