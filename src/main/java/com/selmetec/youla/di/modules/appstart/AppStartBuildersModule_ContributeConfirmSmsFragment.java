/*
 * Registers ConfirmSmsFragment with dagger.android by binding its subcomponent factory into the
 * class-keyed injector map. The subcomponent adds no modules of its own, so every binding the
 * fragment injects must come from a parent.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.auth.fragments.ConfirmSmsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartBuildersModule_ContributeConfirmSmsFragment.ConfirmSmsFragmentSubcomponent.class
)
public abstract class AppStartBuildersModule_ContributeConfirmSmsFragment {
  /**
   * Private and abstract, so this class only carries binding declarations.
   */
  private AppStartBuildersModule_ContributeConfirmSmsFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ConfirmSmsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConfirmSmsFragmentSubcomponent.Factory builder);

  /**
   * An empty subcomponent: a dependency missing from the parent graph fails at build time here.
   */
  @Subcomponent
  public interface ConfirmSmsFragmentSubcomponent extends AndroidInjector<ConfirmSmsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmSmsFragment> {}
  }
}
