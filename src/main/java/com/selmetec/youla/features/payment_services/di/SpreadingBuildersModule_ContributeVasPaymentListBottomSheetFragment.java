/*
 * Adds VasPaymentListBottomSheetFragment to Dagger Android injection. The module declares a child
 * subcomponent and binds that subcomponent's factory into the injector map under the fragment
 * class, so each injection of the bottom sheet builds a fresh subcomponent.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeVasPaymentListBottomSheetFragment.VasPaymentListBottomSheetFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeVasPaymentListBottomSheetFragment {
  private SpreadingBuildersModule_ContributeVasPaymentListBottomSheetFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VasPaymentListBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPaymentListBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VasPaymentListBottomSheetFragmentSubcomponent extends AndroidInjector<VasPaymentListBottomSheetFragment> {
    /**
     * create takes the fragment as a bound instance, so the subcomponent it returns injects only
     * that one fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPaymentListBottomSheetFragment> {}
  }
}
