/*
 * Registers a dagger-android injector subcomponent so the ChangePriceDialog fragment can be
 * field-injected.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.recognition.ui.views.ChangePriceDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class RecognitionFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeChangePriceDialogFragment(): ChangePriceDialog
}
