/*
 * Adds VasPayWebViewFragment to Dagger Android injection. The module declares a child subcomponent
 * and places its factory into the class-keyed injector map that the dispatching injector reads.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeVasPayWebViewFragment.VasPayWebViewFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeVasPayWebViewFragment {
  private SpreadingBuildersModule_ContributeVasPayWebViewFragment() {}

  /**
   * Because the key is the exact class, injecting an instance of any other class never reaches
   * this factory.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VasPayWebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VasPayWebViewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VasPayWebViewFragmentSubcomponent extends AndroidInjector<VasPayWebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VasPayWebViewFragment> {}
  }
}
