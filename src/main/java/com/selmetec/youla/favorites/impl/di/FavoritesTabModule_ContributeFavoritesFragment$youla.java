/*
 * Binds the factory of a subcomponent that installs no modules and has no scope into the
 * multibound map under FavoritesTabFragment.class, so a DispatchingAndroidInjector built from that
 * map can find the factory when the fragment asks to be injected.
 */
package com.selmetec.youla.favorites.impl.di;

import com.selmetec.youla.favorites.impl.internal.presentation.FavoritesTabFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers the fragment subcomponent so that FavoritesTabFragment can be injected through
 * AndroidInjector.
 */
@dagger.Module(
    subcomponents = FavoritesTabModule_ContributeFavoritesFragment$youla.FavoritesTabFragmentSubcomponent.class
)
public abstract class FavoritesTabModule_ContributeFavoritesFragment$youla {
  /**
   * Never instantiated; it only declares bindings.
   */
  private FavoritesTabModule_ContributeFavoritesFragment$youla() {
  }

  /**
   * The fragment's class is the map key, so Dagger rejects a second binding under the same key in
   * one component.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(FavoritesTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FavoritesTabFragmentSubcomponent extends AndroidInjector<FavoritesTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesTabFragment> {
    }
  }
}
