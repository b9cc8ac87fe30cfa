/*
 * Adds LimitsListFragment to Dagger Android injection. The module declares a child subcomponent
 * and binds its factory into the class-keyed injector map, so injecting this fragment creates a
 * fresh subcomponent.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.presentation.fragments.LimitsListFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeLimitsListFragment.LimitsListFragmentSubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeLimitsListFragment {
  private SpreadingBuildersModule_ContributeLimitsListFragment() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(LimitsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LimitsListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LimitsListFragmentSubcomponent extends AndroidInjector<LimitsListFragment> {
    /**
     * create receives the fragment instance and binds it into the new subcomponent's graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LimitsListFragment> {}
  }
}
