/*
 * Supplies the injector for VasPayWebViewFragment. A subcomponent exists for that fragment alone,
 * and its factory is mapped under VasPayWebViewFragment.class in the parent component.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeVasPayWebViewFragment.VasPayWebViewFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeVasPayWebViewFragment {
  private TariffBuildersModule_ContributeVasPayWebViewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VasPayWebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPayWebViewFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is unscoped and has no modules of its own, so the fragment's dependencies
   * resolve from parent bindings.
   */
  @Subcomponent
  public interface VasPayWebViewFragmentSubcomponent extends AndroidInjector<VasPayWebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPayWebViewFragment> {}
  }
}
