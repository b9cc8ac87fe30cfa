/*
 * Connects VasPaymentListBottomSheetFragment to Android injection through a dedicated child
 * subcomponent. Its factory is stored in the installing component's class-keyed injector map.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeVasPaymentListBottomSheetFragment.VasPaymentListBottomSheetFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeVasPaymentListBottomSheetFragment {
  private TariffBuildersModule_ContributeVasPaymentListBottomSheetFragment() {}

  /**
   * Lookup uses the sheet's exact runtime class. Without this entry, the injection call throws
   * rather than leaving fields unset.
   */
  @Binds
  @IntoMap
  @ClassKey(VasPaymentListBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPaymentListBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VasPaymentListBottomSheetFragmentSubcomponent extends AndroidInjector<VasPaymentListBottomSheetFragment> {
    /**
     * create() receives the sheet instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPaymentListBottomSheetFragment> {}
  }
}
