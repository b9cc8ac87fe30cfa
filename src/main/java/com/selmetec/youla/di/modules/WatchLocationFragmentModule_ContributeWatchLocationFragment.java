/*
 * Registers WatchLocationFragment with dagger.android. The subcomponent factory is bound into the
 * class-keyed injector map, so injecting a WatchLocationFragment finds this factory and builds a
 * subcomponent. That subcomponent includes MapFragmentModule.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.MapFragmentModule;
import com.selmetec.youla.features.location.watch.WatchLocationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = WatchLocationFragmentModule_ContributeWatchLocationFragment.WatchLocationFragmentSubcomponent.class
)
public abstract class WatchLocationFragmentModule_ContributeWatchLocationFragment {
  /**
   * The constructor is private and the class holds only abstract bindings, so no instance is ever
   * created.
   */
  private WatchLocationFragmentModule_ContributeWatchLocationFragment() {}

  /**
   * Binding the same class key twice in one map is a Dagger error, so only one module may
   * contribute WatchLocationFragment.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(WatchLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WatchLocationFragmentSubcomponent.Factory builder);

  /**
   * Bindings from MapFragmentModule are visible only inside this subcomponent and its children.
   */
  @Subcomponent(modules = MapFragmentModule.class)
  public interface WatchLocationFragmentSubcomponent extends AndroidInjector<WatchLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WatchLocationFragment> {}
  }
}
