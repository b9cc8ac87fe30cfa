/*
 * Registers MainFragment with dagger.android by binding its subcomponent factory into the
 * class-keyed injector map. The subcomponent installs AppStartFragmentBuildersModule, so fragments
 * declared there are injected as children of MainFragment's graph.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.main.MainFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = CasaActivityFragmentBuildersModule_ContributeMainFragment.MainFragmentSubcomponent.class
)
public abstract class CasaActivityFragmentBuildersModule_ContributeMainFragment {
  private CasaActivityFragmentBuildersModule_ContributeMainFragment() {}

  /**
   * Lets the hosting activity's injector find MainFragment's factory by class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainFragmentSubcomponent.Factory builder);

  /**
   * Installing AppStartFragmentBuildersModule nests the chats, product list and preferences
   * fragment injectors under this fragment.
   */
  @Subcomponent(modules = AppStartFragmentBuildersModule.class)
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}
