/*
 * Declares an AndroidInjector for EditTariffAlertFragment, plus the nested Factory that creates
 * one injector for a given fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.presentation.fragments.EditTariffAlertFragment;

import dagger.android.AndroidInjector;

public interface TariffBuildersModule_ContributeEditTariffAlertFragment$EditTariffAlertFragmentSubcomponent
    extends AndroidInjector<EditTariffAlertFragment> {
  interface Factory
      extends AndroidInjector.Factory<EditTariffAlertFragment> {}
}
