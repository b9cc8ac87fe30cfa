/*
 * Gives TariffPlansListFragment member injection by declaring a subcomponent for it and mapping
 * the subcomponent's factory under TariffPlansListFragment.class in the installing component.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffPlansListFragment.TariffPlansListFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffPlansListFragment {
  private TariffBuildersModule_ContributeTariffPlansListFragment() {}

  /**
   * The parameter type selects the factory. The wildcard return type lets the entry sit beside the
   * other class-keyed injector factories in one map.
   */
  @Binds
  @IntoMap
  @ClassKey(TariffPlansListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffPlansListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TariffPlansListFragmentSubcomponent extends AndroidInjector<TariffPlansListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TariffPlansListFragment> {}
  }
}
