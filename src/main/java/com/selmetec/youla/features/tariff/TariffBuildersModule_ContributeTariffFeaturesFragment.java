/*
 * Hooks TariffFeaturesFragment into Android injection by giving it a child subcomponent and
 * entering that subcomponent's factory in the parent's map under TariffFeaturesFragment.class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.tariff_features.TariffFeaturesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffFeaturesFragment.TariffFeaturesFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffFeaturesFragment {
  private TariffBuildersModule_ContributeTariffFeaturesFragment() {}

  /**
   * A missing parent binding for anything the fragment injects shows up as a build error in the
   * component that installs this module.
   */
  @Binds
  @IntoMap
  @ClassKey(TariffFeaturesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffFeaturesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TariffFeaturesFragmentSubcomponent extends AndroidInjector<TariffFeaturesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TariffFeaturesFragment> {}
  }
}
