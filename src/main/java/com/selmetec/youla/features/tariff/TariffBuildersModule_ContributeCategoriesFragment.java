/*
 * Wires CategoriesFragment into member injection. Its subcomponent factory is mapped under the
 * fragment's class, and the injector picks that factory when a CategoriesFragment asks to be
 * injected.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeCategoriesFragment.CategoriesFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeCategoriesFragment {
  private TariffBuildersModule_ContributeCategoriesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CategoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoriesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {
    /**
     * Each create() call yields a fresh subcomponent bound to that one fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoriesFragment> {}
  }
}
