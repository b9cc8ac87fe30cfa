/*
 * Registers VasChangePhoneDialogFragment for member injection. Its subcomponent is declared as a
 * child of the installing component, and the subcomponent factory is bound into the injector map
 * under the fragment's class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.payment_services.presentation.fragments.VasChangePhoneDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeVasChangePhoneDialogFragment.VasChangePhoneDialogFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeVasChangePhoneDialogFragment {
  private TariffBuildersModule_ContributeVasChangePhoneDialogFragment() {}

  /**
   * The method is a declaration only: it is abstract and never invoked, and the factory it names
   * becomes the map value.
   */
  @Binds
  @IntoMap
  @ClassKey(VasChangePhoneDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasChangePhoneDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VasChangePhoneDialogFragmentSubcomponent extends AndroidInjector<VasChangePhoneDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasChangePhoneDialogFragment> {}
  }
}
