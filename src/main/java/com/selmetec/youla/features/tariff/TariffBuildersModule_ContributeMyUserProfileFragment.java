/*
 * Lets MyUserProfileFragment receive its dependencies. This module declares a dedicated
 * subcomponent and enters its factory in the injector map under the fragment's class.
 */
package com.selmetec.youla.features.tariff;

import com.selmetec.youla.features.own_profile.presentation.MyUserProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = TariffBuildersModule_ContributeMyUserProfileFragment.MyUserProfileFragmentSubcomponent.class)
public abstract class TariffBuildersModule_ContributeMyUserProfileFragment {
  private TariffBuildersModule_ContributeMyUserProfileFragment() {}

  /**
   * Only one binding per class key may exist within a component, so MyUserProfileFragment cannot
   * be contributed twice there.
   */
  @Binds
  @IntoMap
  @ClassKey(MyUserProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyUserProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyUserProfileFragmentSubcomponent extends AndroidInjector<MyUserProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyUserProfileFragment> {}
  }
}
