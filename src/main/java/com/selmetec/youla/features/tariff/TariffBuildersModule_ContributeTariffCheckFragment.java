/*
 * Supplies member injection for TariffCheckFragment through the subcomponent declared here and a
 * factory entry in the class-keyed injector map of whichever component installs this module.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.screen.check.TariffCheckFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffCheckFragment.TariffCheckFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffCheckFragment {
  private TariffBuildersModule_ContributeTariffCheckFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TariffCheckFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffCheckFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent carries no scope or modules, so every binding the fragment requests must come
   * from an ancestor component.
   */
  @Subcomponent
  public interface TariffCheckFragmentSubcomponent extends AndroidInjector<TariffCheckFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TariffCheckFragment> {}
  }
}
