/*
 * Registers PreferencesContainerFragment with dagger.android. Its subcomponent factory is bound
 * into the class-keyed injector map. The subcomponent is FavoriteScope and installs
 * PreferencesFragmentBuildersModule, so its scoped bindings and child fragment injectors are
 * shared under one container fragment.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.di.scope.FavoriteScope;
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartFragmentBuildersModule_ContributePreferencesContainerFragment.PreferencesContainerFragmentSubcomponent.class
)
public abstract class AppStartFragmentBuildersModule_ContributePreferencesContainerFragment {
  private AppStartFragmentBuildersModule_ContributePreferencesContainerFragment() {}

  /**
   * Entry in the fragment-level injector map, keyed by the container fragment's class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(PreferencesContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreferencesContainerFragmentSubcomponent.Factory builder);

  /**
   * FavoriteScope ties scoped bindings to this subcomponent's lifetime; child fragments built
   * through PreferencesFragmentBuildersModule see the same instances.
   */
  @FavoriteScope
  @Subcomponent(modules = PreferencesFragmentBuildersModule.class)
  public interface PreferencesContainerFragmentSubcomponent extends AndroidInjector<PreferencesContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreferencesContainerFragment> {}
  }
}
