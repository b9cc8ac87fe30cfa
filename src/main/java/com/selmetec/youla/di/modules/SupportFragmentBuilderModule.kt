/*
 * Registers a dagger-android injector so the support bottom sheet dialog fragment can receive
 * field injection from the installing component.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetDialogFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SupportFragmentBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeSupportBottomSheetDialogFragment(): SupportBottomSheetDialogFragment
}
