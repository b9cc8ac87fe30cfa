/*
 * Declares an AndroidInjector for TariffPayWebViewFragment, plus the nested Factory that creates
 * one injector for a given fragment.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.fragments.TariffPayWebViewFragment;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeTariffPayWebViewFragment$TariffPayWebViewFragmentSubcomponent
    extends AndroidInjector<TariffPayWebViewFragment> {
  interface Factory extends AndroidInjector.Factory<TariffPayWebViewFragment> {}
}
