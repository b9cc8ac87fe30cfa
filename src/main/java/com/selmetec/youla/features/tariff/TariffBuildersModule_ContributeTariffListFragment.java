/*
 * Registers TariffListFragment with the dispatching injector. A child subcomponent is declared for
 * it, and its factory is stored in the injector map keyed by TariffListFragment.class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.fragments.TariffListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffListFragment.TariffListFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffListFragment {
  private TariffBuildersModule_ContributeTariffListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TariffListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffListFragmentSubcomponent.Factory builder);

  /**
   * One subcomponent is created per inject call and serves just that fragment instance.
   */
  @Subcomponent
  public interface TariffListFragmentSubcomponent extends AndroidInjector<TariffListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TariffListFragment> {}
  }
}
