/*
 * Makes TariffActionsBottomSheetFragment injectable through a dedicated child subcomponent. Its
 * factory is put in the installing component's map of injector factories, keyed by class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.tariff.presentation.fragments.TariffActionsBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeTariffActionsBottomSheetFragment.TariffActionsBottomSheetFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeTariffActionsBottomSheetFragment {
  private TariffBuildersModule_ContributeTariffActionsBottomSheetFragment() {}

  /**
   * When this bottom sheet calls its injector, lookup by its runtime class lands here. Without the
   * entry, injection throws instead.
   */
  @Binds
  @IntoMap
  @ClassKey(TariffActionsBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TariffActionsBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TariffActionsBottomSheetFragmentSubcomponent extends AndroidInjector<TariffActionsBottomSheetFragment> {
    /**
     * create() takes the fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TariffActionsBottomSheetFragment> {}
  }
}
