/*
 * Declares the Dagger Android subcomponent that injects a TariffPayWebViewFragment, with a nested
 * Factory the graph uses to build it.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.tariff.presentation.fragments.TariffPayWebViewFragment;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeTariffPayWebViewFragment$TariffPayWebViewFragmentSubcomponent
    extends AndroidInjector<TariffPayWebViewFragment> {
  interface Factory extends AndroidInjector.Factory<TariffPayWebViewFragment> {}
}
